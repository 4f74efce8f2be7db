// Stand-in for Kongzue's dialog library (not served here): a question with two buttons, on Android's AlertDialog.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class SelectDialog {
    private final AlertDialog dialog;

    private SelectDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public static SelectDialog show(Context context, String title, String message, String okButton,
                                    DialogInterface.OnClickListener onOk, String cancelButton,
                                    DialogInterface.OnClickListener onCancel) {
        return new SelectDialog(new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(okButton, onOk).setNegativeButton(cancelButton, onCancel).show());
    }

    public SelectDialog setCanCancel(boolean canCancel) {
        dialog.setCancelable(canCancel);
        return this;
    }
}
