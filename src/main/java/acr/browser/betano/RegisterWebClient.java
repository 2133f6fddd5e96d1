/*
 * WebView client for registration with two marker URLs. The success marker opens LoginActivity,
 * finishes registration and shows a success toast, while the close marker only finishes. Other
 * URLs load normally.
 */
package acr.browser.betano;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

final class RegisterWebClient extends WebViewClient {

    private RegisterActivity activity;

    RegisterWebClient(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("android://closeOnRegister")) {
            Intent loginIntent = new Intent(view.getContext(), LoginActivity.class);
            activity.startActivity(loginIntent);
            activity.finish();
            Toast.makeText(view.getContext(), "Registo efectuado com sucesso", Toast.LENGTH_SHORT).show();
            return true;
        }

        // Neither marker is a prefix of the other, so the order of these checks does not change
        // which branch runs.
        if (url.startsWith("android://closeRegister")) {
            activity.finish();
            return true;
        }

        return false;
    }
}
