package com.facebook;

import android.os.Bundle;

/**
 * Stand-in for the Facebook SDK's access token: the token and the profile that the sign-in result
 * carried.
 */
public final class AccessToken {

    private final String token;
    final Bundle profile;

    public AccessToken(String token, Bundle profile) {
        this.token = token;
        this.profile = profile;
    }

    public String getToken() {
        return token;
    }
}
