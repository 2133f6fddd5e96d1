/*
 * Opens PolicyActivity from LoginActivity; the intent is built from the clicked view's context but
 * started through the activity.
 */
package acr.browser.betano;

import android.content.Intent;
import android.view.View;

final class LoginPolicyClickListener implements View.OnClickListener {

    private LoginActivity activity;

    LoginPolicyClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent policyIntent = new Intent(view.getContext(), PolicyActivity.class);
        activity.startActivity(policyIntent);
    }
}
