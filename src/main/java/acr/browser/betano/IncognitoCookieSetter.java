/*
 * RxJava action that sets the global cookie manager to accept cookies or not, following the
 * incognito cookie setting of the given IncognitoActivity.
 */
package acr.browser.betano;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

final class IncognitoCookieSetter implements io.reactivex.functions.Action {

    private IncognitoActivity activity;

    IncognitoCookieSetter(IncognitoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        CookieManager cookieManager = CookieManager.getInstance();
        // Below API 21, the CookieSyncManager has to be created before cookies are used.
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(this.activity);
        }
        cookieManager.setAcceptCookie(IncognitoActivity.getSettings(this.activity).getIncognitoCookiesEnabled());
    }
}
