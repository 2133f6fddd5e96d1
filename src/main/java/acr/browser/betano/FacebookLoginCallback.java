/*
 * Handles the outcome of a Facebook login for LoginActivity. Cancel and error each show a short
 * toast. Success moves on to the profile request only when the terms checkbox is ticked.
 */
package acr.browser.betano;

import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

final class FacebookLoginCallback implements FacebookCallback<LoginResult> {

    private LoginActivity activity;

    FacebookLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        Toast.makeText(activity.activity, "Cancelou o seu login por facebook", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(FacebookException error) {
        Toast.makeText(activity.activity, "Erro: " + error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(LoginResult result) {
        AccessToken token = result.getAccessToken();
        if (activity.termsCheck.isChecked()) {
            // The terms acceptance is saved before the profile request starts, so it stays stored
            // even if that request later fails.
            activity.prefs.edit().putBoolean("BETANO_TERMS", true).apply();
            LoginActivity.requestFacebookProfile(activity, token);
        } else {
            // Logging out drops the session that was just granted, because the terms were not
            // accepted.
            com.facebook.login.LoginManager.getInstance().logOut();
            Toast.makeText(activity.activity, "Tem que aceitar os termos e condições bem como a política de privacidade.", Toast.LENGTH_SHORT).show();
        }
    }

}
