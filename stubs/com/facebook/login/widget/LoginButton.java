/*
 * Unlike the real button, which signs in through LoginManager, a click here directly starts a
 * plain Intent for its result.
 */
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginResult;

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

    public void setReadPermissions(List<String> permissions) {
        this.permissions.addAll(permissions);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).register(callback);
        setOnClickListener(view -> ((Activity) getContext()).startActivityForResult(
                new Intent("com.facebook.login.SIGN_IN").putStringArrayListExtra("permissions", permissions), CallbackManagerImpl.REQUEST_CODE));
    }
}
