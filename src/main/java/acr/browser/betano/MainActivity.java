/*
 * The regular browsing variant of BrowserActivity: isIncognito reports false, every non-special
 * URL change is written to history on the database scheduler, and browser state is saved in
 * onPause. A panic-trigger intent goes to handlePanic instead of the normal new-intent path,
 * Ctrl+Shift+P opens IncognitoActivity, and MainMinimizeFunction serves as the close action.
 */
package acr.browser.betano;

import acr.browser.betano.browser.activity.BrowserActivity;
import acr.browser.betano.database.history.HistoryModel;
import acr.browser.betano.settings.BrowserSettings;
import acr.browser.betano.utils.UrlUtils;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends BrowserActivity {
    /**
     * Cache of views by id, created on the first lookup.
     */
    private HashMap views;

    @Override
    protected final boolean isIncognito() {
        return false;
    }

    /**
     * Static accessor that lets code outside the activity read its browser settings.
     */
    public static final BrowserSettings getSettings(MainActivity mainActivity) {
        return mainActivity.getBrowserSettings();
    }

    /**
     * Static accessor that lets code outside the activity call resetBrowserState.
     */
    public static final void resetBrowser(MainActivity mainActivity) {
        mainActivity.resetBrowserState();
    }

    @Override
    public final View findCachedViewById(int i) {
        if (this.views == null) {
            this.views = new HashMap();
        }
        // As in IncognitoActivity, a null lookup is stored but still treated as a miss on the next
        // call.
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
        // A panic trigger returns early and skips both handleNewIntent and super.onNewIntent.
        if (Intrinsics.areEqual(intent.getAction(), "info.guardianproject.panic.action.TRIGGER")) {
            handlePanic();
            return;
        }
        handleNewIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    public final Completable applyCookieSettings() {
        // Deferred as in the incognito version: MainCookieSetter runs only on subscription.
        Completable completable = Completable.fromAction(new MainCookieSetter(this));
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {\u2026ces.cookiesEnabled)\n    }");
        return completable;
    }

    @Override
    public final void onUrlChanged(String title, String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        // URLs that UrlUtils counts as special are skipped and never enter history.
        if (!UrlUtils.isSpecialUrl(url)) {
            HistoryModel historyModel = this.historyModel;
            // historyModel and databaseScheduler are injected fields; reading either before
            // injection throws UninitializedPropertyAccessException.
            if (historyModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("historyModel");
            }
            Completable completable = historyModel.addHistoryEntry(url, title);
            Scheduler databaseScheduler = this.databaseScheduler;
            if (databaseScheduler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("databaseScheduler");
            }
            // subscribeOn moves the write onto the database scheduler, off the calling thread;
            // nothing waits for it, and the subscription is not kept.
            completable.subscribeOn(databaseScheduler).subscribe();
        }
    }

    @Override
    protected final void onPause() {
        super.onPause();
        // Saves state on every pause, after super.onPause; IncognitoActivity skips this step.
        saveBrowserState();
    }

    @Override
    public final void initBrowser() {
        // Closing goes through MainMinimizeFunction, where IncognitoActivity uses
        // CloseBrowserFunction.
        setCloseAction(new MainMinimizeFunction(this));
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        Intrinsics.checkParameterIsNotNull(keyEvent, "event");
        // Matches only on key down with Ctrl and Shift held and P pressed; returning true consumes
        // the event, so the base class never sees it.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.isCtrlPressed() && keyEvent.getKeyCode() == KeyEvent.KEYCODE_P && keyEvent.isShiftPressed()) {
            Intent createIntent = IncognitoActivity.companion.createIntent(this, null);
            startActivity(createIntent);
            // Incognito slides up in while this window fades out scaled.
            overridePendingTransition(R.anim.slide_up_in, R.anim.fade_out_scale);
            return true;
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkParameterIsNotNull(menu, "menu");
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }
}
