/*
 * WebView client that finishes TermsActivity when a URL starting with the close-terms marker is
 * requested, returning true so that URL is not loaded; other URLs load.
 */
package acr.browser.betano;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class TermsWebClient extends WebViewClient {

    private TermsActivity activity;

    TermsWebClient(TermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("android://closeTerms")) {
            activity.finish();
            return true;
        }
        return false;
    }
}
