/*
 * WebView client that finishes PolicyActivity when a URL starting with the close-policy marker is
 * requested, and lets all other URLs load.
 */
package acr.browser.betano;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PolicyWebClient extends WebViewClient {

    private PolicyActivity activity;

    PolicyWebClient(PolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("android://closePolicy")) {
            activity.finish();
            return true;
        }

        return false;
    }
}
