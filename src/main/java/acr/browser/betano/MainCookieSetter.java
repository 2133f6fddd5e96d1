/*
 * RxJava action that sets the global cookie manager to accept cookies or not, following
 * MainActivity's general cookie setting, just as IncognitoCookieSetter does for incognito.
 */
package acr.browser.betano;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

final class MainCookieSetter implements io.reactivex.functions.Action {

    private MainActivity activity;

    MainCookieSetter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        CookieManager cookieManager = CookieManager.getInstance();
        // Platforms below API 21 need the sync manager created first.
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(this.activity);
        }
        cookieManager.setAcceptCookie(MainActivity.getSettings(this.activity).getCookiesEnabled());
    }
}
