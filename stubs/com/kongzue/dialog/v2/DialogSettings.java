// Stand-in for Kongzue's dialog library (not served here): the look of the dialogs; the stand-in has one.
package com.kongzue.dialog.v2;

public class DialogSettings {
    public static int style;
}
