package com.facebook.internal;

import android.app.Activity;
import android.content.Intent;

import androidx.core.app.d_2;
import androidx.core.content.a.c_2;

import com.facebook.AccessToken;
import com.facebook.t;
import com.google.android.material.bottomnavigation.e_2;

/**
 * Stand-in for the Facebook SDK's callback manager. It hands the sign-in result that comes back
 * under REQUEST_CODE to the registered callback: cancel, an error, or the token and profile that
 * the result Intent carries (extras token, id, name, email, photo; error on failure).
 */
public final class n implements e_2 {

    public static final int REQUEST_CODE = 64206;

    private d_2 callback;

    public void register(d_2 callback) {
        this.callback = callback;
    }

    @Override
    public boolean a(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return false;
        }
        if (data != null && data.hasExtra("error")) {
            callback.a(new t(data.getStringExtra("error")));
        } else if (resultCode != Activity.RESULT_OK || data == null) {
            callback.a();
        } else {
            callback.a(new c_2(new AccessToken(data.getStringExtra("token"), data.getExtras())));
        }
        return true;
    }
}
