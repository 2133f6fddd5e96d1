/*
 * Receives the Graph API profile JSON for a logged-in Facebook user. It copies the id, token,
 * email, name and picture URL into an Auth object and passes that object to LoginActivity.doLogin.
 */
package acr.browser.betano;

import acr.browser.betano.models.Auth;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;

import org.json.JSONException;
import org.json.JSONObject;

final class FacebookProfileCallback implements GraphRequest.GraphJSONObjectCallback {

    private LoginActivity activity;
    private AccessToken token;

    FacebookProfileCallback(LoginActivity activity, AccessToken token) {
        this.activity = activity;
        this.token = token;
    }

    /**
     * Method to prepare profile data
     */
    @Override
    public void onCompleted(JSONObject object) {
        Auth facebookProfileObject = new Auth();
        try {
            // If any of these fields is missing, a JSONException skips doLogin entirely and only
            // the stack trace is printed.
            facebookProfileObject.setFacebookId(object.get("id").toString());
            facebookProfileObject.setFacebookAuthToken(token.getToken());
            facebookProfileObject.setEmail(object.getString("email"));
            facebookProfileObject.setName(object.getString("name"));
            // The photo URL sits two objects deep, under picture and then data.
            facebookProfileObject.setPhoto(object.getJSONObject("picture").getJSONObject("data").getString("url"));
            activity.doLogin(facebookProfileObject, activity.activity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
