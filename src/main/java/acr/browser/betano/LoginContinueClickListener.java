/*
 * Continue-button handler for LoginActivity. With the terms box ticked, it saves the acceptance
 * flag and closes the activity. Otherwise it logs out of Facebook and shows a toast.
 */
package acr.browser.betano;

import android.view.View;
import android.widget.Toast;

final class LoginContinueClickListener implements View.OnClickListener {

    private LoginActivity activity;

    LoginContinueClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.termsCheck.isChecked()) {
            continueLogin();
        } else {
            // Same as the unticked path in FacebookLoginCallback.
            com.facebook.login.LoginManager.getInstance().logOut();
            Toast.makeText(activity.activity, "Tem que aceitar os termos e condições bem como a política de privacidade.", Toast.LENGTH_SHORT).show();
        }
    }

    private void continueLogin() {
        activity.prefs.edit().putBoolean("BETANO_TERMS", true).apply();
        activity.finish();
    }
}
