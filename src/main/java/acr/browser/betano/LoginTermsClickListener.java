/*
 * Opens TermsActivity from LoginActivity, building the intent from the clicked view's context and
 * starting it through the activity.
 */
package acr.browser.betano;

import android.content.Intent;
import android.view.View;

final class LoginTermsClickListener implements View.OnClickListener {

    private LoginActivity activity;

    LoginTermsClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent termsIntent = new Intent(view.getContext(), TermsActivity.class);
        activity.startActivity(termsIntent);
    }
}
