/*
 * WebView client for onboarding. A URL starting with the close marker opens LoginActivity and
 * finishes onboarding; any other URL loads normally.
 */
package acr.browser.betano;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class OnBoardWebClient extends WebViewClient {

    private OnBoardActivity activity;

    OnBoardWebClient(OnBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("android://closeOnBoard")) {
            Intent loginIntent = new Intent(view.getContext(), LoginActivity.class);
            activity.startActivity(loginIntent);
            activity.finish();
            // Returning true tells the WebView not to load the marker URL itself.
            return true;
        } else {
            return false;
        }
    }
}
