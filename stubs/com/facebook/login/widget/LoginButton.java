package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.core.app.d_2;

import com.facebook.internal.n;
import com.google.android.material.bottomnavigation.e_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Facebook SDK's login button: a click starts the sign-in Intent for its result,
 * which comes back through the callback manager.
 */
public class LoginButton extends Button {

    private final ArrayList<String> permissions = new ArrayList<>();

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Facebook");
    }

    public void a(List<String> permissions) {
        this.permissions.addAll(permissions);
    }

    public void a(e_2 callbackManager, d_2 callback) {
        ((n) callbackManager).register(callback);
        setOnClickListener(view -> ((Activity) getContext()).startActivityForResult(
                new Intent("com.facebook.login.SIGN_IN").putStringArrayListExtra("permissions", permissions), n.REQUEST_CODE));
    }
}
