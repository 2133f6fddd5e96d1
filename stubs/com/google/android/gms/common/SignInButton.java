package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for Google's sign-in button: a plain button. Size and colour scheme keep the default
 * look.
 */
public class SignInButton extends Button {

    public static final int SIZE_STANDARD = 0;
    public static final int COLOR_DARK = 0;

    public SignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Google");
    }

    public void setSize(int size) {
    }

    public void setColorScheme(int colorScheme) {
    }
}
