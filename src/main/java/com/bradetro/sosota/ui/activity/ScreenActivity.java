/*
 * Builds each screen's content in code rather than from a layout: one TextView holding the title
 * and then the intent extras. The nested subclasses add nothing. They exist as distinct activity
 * classes for JumpUtils to start.
 */
package com.bradetro.sosota.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** The larger program's screens: each shows its title and what it was handed. Pay takes no payment. */
public abstract class ScreenActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder(getTitle());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Values only, without keys, in the Bundle's key order. Sos started with address A
            // shows the title, a newline, then A.
            for (String key : extras.keySet()) {
                text.append('\n').append(extras.get(key));
            }
        }
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }

    public static class Friend extends ScreenActivity {
    }

    public static class Message extends ScreenActivity {
    }

    public static class Mine extends ScreenActivity {
    }

    public static class Sos extends ScreenActivity {
    }

    public static class MyPath extends ScreenActivity {
    }

    public static class Pay extends ScreenActivity {
    }
}
