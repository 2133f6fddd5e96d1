/*
 * Starts the Google sign-in screen from LoginActivity's sign-in client for a result; the outcome
 * comes back to the activity with request code 1984.
 */
package acr.browser.betano;

import android.content.Intent;
import android.view.View;

final class GoogleSignInClickListener implements View.OnClickListener {

    private LoginActivity activity;

    GoogleSignInClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent signInIntent = activity.googleSignInClient.getSignInIntent();
        activity.startActivityForResult(signInIntent, 1984);
    }
}
