/*
 * Runs as a JUnit test on the inherited Robolectric fixture: the same server, but no permission
 * granted. It prints the activity window first, then the latest dialog, walking each view tree
 * depth first to standard output.
 */
package com.bradetro.sosota;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The start (README): prints the texts of the home screen and its dialog. */
public class Launch extends HomeFragmentTest {
    @Test
    public void home() {
        print(start().getWindow().getDecorView());
        print(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    static void print(View view) {
        if (view instanceof TextView) {
            System.out.println(text(view));
        } else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
