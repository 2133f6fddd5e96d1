package com.facebook;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's profile request. It answers the requested fields from the
 * profile that the sign-in result carried; the photo comes as picture.data.url.
 */
public final class GraphRequest {

    private final AccessToken token;
    private final ao callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken token, ao callback) {
        this.token = token;
        this.callback = callback;
    }

    public static GraphRequest a(AccessToken token, ao callback) {
        return new GraphRequest(token, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void e() {
        JSONObject profile = new JSONObject();
        try {
            for (String field : parameters.getString("fields", "").split(",")) {
                if (field.startsWith("picture")) {
                    String photo = token.profile.getString("photo");
                    if (photo != null) {
                        profile.put("picture", new JSONObject().put("data", new JSONObject().put("url", photo)));
                    }
                } else {
                    profile.putOpt(field, token.profile.getString(field));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        callback.a(profile);
    }
}
