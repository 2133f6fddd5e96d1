/*
 * Reads the cookie switches from the settings preferences file.
 */
package acr.browser.betano.settings;

import android.content.Context;
import android.content.SharedPreferences;

public final class BrowserSettings {

    private final SharedPreferences preferences;

    public BrowserSettings(Context context) {
        this.preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /**
     * Unset keys default to cookies on for normal windows and off for incognito, as the cookie
     * test expects.
     */
    public boolean getCookiesEnabled() {
        return preferences.getBoolean("cookies", true);
    }

    public boolean getIncognitoCookiesEnabled() {
        return preferences.getBoolean("incognitoCookies", false);
    }
}
