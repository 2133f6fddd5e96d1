/*
 * WebView client for password recovery. A URL starting with the close marker finishes the activity
 * and shows a completion toast; other URLs load normally.
 */
package acr.browser.betano;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

final class RecoverPasswordClient extends WebViewClient {

    private RecoverPasswordActivity activity;

    RecoverPasswordClient(RecoverPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("android://closeOnRecover")) {
            activity.finish();
            // The toast is built from the view's context rather than from the finishing activity.
            Toast.makeText(view.getContext(), "Operação efectuada", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }
}
