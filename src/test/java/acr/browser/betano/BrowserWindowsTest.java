/*
 * Exercises browser windows under Robolectric: history recording, per-window cookie settings,
 * restoring the last page, back handling, the panic intent and the incognito shortcut. Pages never
 * really load, so the visit helper simulates each one. History is read straight from browser.db
 * once the database thread has drained.
 */
package acr.browser.betano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.WebView;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BrowserWindowsTest {

    static WebView page(Activity activity) {
        return activity.findViewById(R.id.browser_view);
    }

    /**
     * Pushes the url into the shadow WebView's back history and calls the client's onPageFinished
     * by hand, in place of a real page load, so that canGoBack and history recording both see the
     * visit.
     */
    static void visit(Activity activity, String url) {
        WebView view = page(activity);
        view.loadUrl(url);
        shadowOf(view).pushEntryToHistory(url);
        shadowOf(view).getWebViewClient().onPageFinished(view, url);
    }

    private static List<String> history() {
        BrowserApp app = BrowserApp.getBrowserModel();
        // Waits for queued history writes, as in AppStartTest, before querying the table.
        Completable.complete().subscribeOn(app.databaseScheduler).blockingAwait();
        List<String> urls = new ArrayList<>();
        SQLiteDatabase db = app.openOrCreateDatabase("browser.db", 0, null);
        try (Cursor cursor = db.rawQuery("SELECT url FROM history", null)) {
            while (cursor.moveToNext()) {
                urls.add(cursor.getString(0));
            }
        }
        return urls;
    }

    @Test
    public void normalWindowRecordsVisitedPagesButNotSpecialOnes() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        visit(main, "https://example.org/");
        // about:blank is a special URL, so only the first visit is stored.
        visit(main, "about:blank");
        assertEquals(List.of("https://example.org/"), history());
    }

    @Test
    public void incognitoWindowRecordsNothing() {
        visit(Robolectric.setupActivity(IncognitoActivity.class), "https://example.org/");
        assertEquals(List.of(), history());
    }

    @Test
    public void eachWindowAppliesItsOwnCookieSetting() {
        // CookieManager is process-wide, so it reflects whichever window set it last: true after a
        // normal window, false after an incognito one with default settings.
        Robolectric.setupActivity(MainActivity.class);
        assertTrue(CookieManager.getInstance().acceptCookie());
        Robolectric.setupActivity(IncognitoActivity.class);
        assertFalse(CookieManager.getInstance().acceptCookie());
    }

    @Test
    public void normalWindowReopensItsLastPageAndOpensAnIntentsUrl() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        visit(first.get(), "https://example.org/a");
        // Pausing is expected to save the URL that the next normal window then loads.
        first.pause();
        assertEquals("https://example.org/a", shadowOf(page(Robolectric.setupActivity(MainActivity.class))).getLastLoadedUrl());
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/b"));
        assertEquals("https://example.org/b", shadowOf(page(Robolectric.buildActivity(MainActivity.class, view).setup().get())).getLastLoadedUrl());
    }

    @Test
    public void backGoesBackThenMinimizesNormalWindowAndFinishesIncognito() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        visit(main, "https://example.org/a");
        visit(main, "https://example.org/b");
        // After /a then /b, back returns to /a. The next back leaves the normal window on
        // about:blank without finishing it, while an incognito window with no history finishes on
        // its first back.
        main.onBackPressed();
        assertEquals("https://example.org/a", page(main).getUrl());
        main.onBackPressed();
        assertEquals("about:blank", page(main).getUrl());
        assertFalse(main.isFinishing());

        IncognitoActivity incognito = Robolectric.setupActivity(IncognitoActivity.class);
        incognito.onBackPressed();
        assertTrue(incognito.isFinishing());
    }

    @Test
    public void panicTriggerClosesTheWindow() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // A panic trigger delivered to a running window must finish it.
        main.newIntent(new Intent("info.guardianproject.panic.action.TRIGGER"));
        assertTrue(main.get().isFinishing());
    }

    @Test
    public void ctrlShiftPOpensIncognito() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Discards the onboarding start queued by onCreate, so the next started activity is the
        // one the shortcut opens.
        shadowOf(main).getNextStartedActivity();
        main.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 0, KeyEvent.META_CTRL_ON | KeyEvent.META_SHIFT_ON));
        assertEquals(IncognitoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
