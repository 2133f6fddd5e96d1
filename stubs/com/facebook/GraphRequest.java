package com.facebook;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's profile request. It answers the requested fields from the
 * profile that the sign-in result carried; the photo comes as picture.data.url.
 */
public final class GraphRequest {

    /**
     * Stand-in for the Facebook SDK's profile request callback.
     */
    public interface GraphJSONObjectCallback {

        void onCompleted(JSONObject object);
    }

    private final AccessToken token;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken token, GraphJSONObjectCallback callback) {
        this.token = token;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken token, GraphJSONObjectCallback callback) {
        return new GraphRequest(token, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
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
        callback.onCompleted(profile);
    }
}
