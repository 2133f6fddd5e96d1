package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for Google Sign-In's account, read from the sign-in result Intent (extras id, name,
 * email, photo).
 */
public final class GoogleSignInAccount {

    private final Intent data;

    GoogleSignInAccount(Intent data) {
        this.data = data;
    }

    public String getId() {
        return data.getStringExtra("id");
    }

    public String getDisplayName() {
        return data.getStringExtra("name");
    }

    public String getEmail() {
        return data.getStringExtra("email");
    }

    public Uri getPhotoUrl() {
        String photo = data.getStringExtra("photo");
        return photo == null ? null : Uri.parse(photo);
    }
}
