/*
 * The private-browsing variant of BrowserActivity: isIncognito reports true, cookie settings come
 * from an IncognitoCookieSetter, URL changes are not written to history and browser state is not
 * saved on pause. Its close action is a CloseBrowserFunction, and its options menu is inflated
 * from R.menu.incognito before the base class handles the menu.
 */
package acr.browser.betano;

import acr.browser.betano.browser.activity.BrowserActivity;
import acr.browser.betano.settings.BrowserSettings;

import android.content.Intent;
import android.view.Menu;
import android.view.View;

import io.reactivex.Completable;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class IncognitoActivity extends BrowserActivity {
    /**
     * Shared factory for the Intent that opens this activity; MainActivity uses it for its
     * Ctrl+Shift+P shortcut.
     */
    public static final IncognitoIntentFactory companion = new IncognitoIntentFactory((byte) 0);
    /**
     * Cache of views by id, created on the first lookup.
     */
    private HashMap views;

    /**
     * Static accessor that lets code outside the activity read its browser settings.
     */
    public static final BrowserSettings getSettings(IncognitoActivity incognitoActivity) {
        return incognitoActivity.getBrowserSettings();
    }

    @Override
    protected final boolean isIncognito() {
        return true;
    }

    @Override
    public final View findCachedViewById(int i) {
        if (this.views == null) {
            this.views = new HashMap();
        }
        // A null result from findViewById is stored too, but on the next call it still counts as a
        // miss and is looked up again.
        View view = (View) this.views.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.views.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    protected final void onNewIntent(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        // The new intent is handled before super.onNewIntent runs.
        handleNewIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    public final Completable applyCookieSettings() {
        // Deferred: the cookie setter runs only when the returned Completable is subscribed.
        Completable completable = Completable.fromAction(new IncognitoCookieSetter(this));
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {\u2026nitoCookiesEnabled)\n    }");
        return completable;
    }

    @Override
    public final void onUrlChanged(String title, String url) {
        // Only the null check runs, so incognito pages never reach history.
        Intrinsics.checkParameterIsNotNull(url, "url");
    }

    @Override
    protected final void onPause() {
        // Unlike MainActivity, saveBrowserState is not called here, so incognito tabs are not
        // persisted.
        super.onPause();
    }

    @Override
    public final void initBrowser() {
        // Closing goes through CloseBrowserFunction, where MainActivity uses MainMinimizeFunction.
        setCloseAction(new CloseBrowserFunction(this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkParameterIsNotNull(menu, "menu");
        getMenuInflater().inflate(R.menu.incognito, menu);
        return super.onCreateOptionsMenu(menu);
    }
}
