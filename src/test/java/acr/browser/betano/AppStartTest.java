/*
 * Checks start-up behaviour under Robolectric, which creates BrowserApp before each test. It
 * covers the bundled bookmark import, clean-up logging when an activity is destroyed,
 * DoubleCheck's single-instance rule, and the order of screens the launcher opens: onboarding,
 * then login.
 */
package acr.browser.betano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import acr.browser.betano.database.Bookmark;

import android.content.Context;
import android.content.SharedPreferences;

import app.di.DoubleCheck;

import io.reactivex.Completable;

import java.util.List;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * An empty task on the single database thread runs after everything queued before it, so
     * blocking on it waits for the start-up import to finish.
     */
    private static long bookmarks(BrowserApp app) {
        Completable.complete().subscribeOn(app.databaseScheduler).blockingAwait();
        return app.bookmarkModel.count();
    }

    @Test
    public void onlyAStartWithNoBookmarksImportsTheBundledOnes() {
        BrowserApp app = BrowserApp.getBrowserModel();
        // A fresh start imports the 3 bundled bookmarks.
        assertEquals(3, bookmarks(app));

        // With the table emptied and one bookmark added, a new onCreate sees a count of 1, skips
        // the import and leaves 1.
        app.openOrCreateDatabase("browser.db", 0, null).delete("bookmarks", null, null);
        app.bookmarkModel.addBookmarkList(List.of(new Bookmark("https://example.org/", "Example")));
        app.onCreate();
        assertEquals(1, bookmarks(app));
    }

    @Test
    public void destroyingAnActivityLogsTheCleanUp() {
        Robolectric.buildActivity(TermsActivity.class).setup().destroy();
        assertTrue(ShadowLog.getLogsForTag("BrowserApp").stream()
                .anyMatch(log -> log.msg.equals("Cleaning up after the Android framework")));
    }

    @Test
    public void doubleCheckGivesOneInstanceAndRefusesARecursiveDifferentOne() {
        Provider<Object> once = DoubleCheck.wrap(Object::new);
        assertSame(once.get(), once.get());

        // The factory calls get on itself during its first run. The inner call returns one object,
        // then the outer run makes a second, different one, which DoubleCheck must refuse with
        // IllegalStateException.
        Provider<Object>[] self = new Provider[1];
        int[] calls = {0};
        self[0] = DoubleCheck.wrap(() -> {
            if (calls[0]++ == 0) {
                self[0].get();
            }
            return new Object();
        });
        assertThrows(IllegalStateException.class, self[0]::get);
    }

    @Test
    public void launcherOpensOnboardingThenLoginThenTheBrowser() {
        // Each new window reads the flags afresh: with no flags it starts onboarding, with
        // BETANO_ONBOARD_SEEN alone it starts login, and with both it leaves the browser shown.
        SharedPreferences prefs = BrowserApp.getBrowserModel().getSharedPreferences("BETANO_NAU_VARIABLES", Context.MODE_PRIVATE);
        MainActivity first = Robolectric.setupActivity(MainActivity.class);
        assertEquals(OnBoardActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        prefs.edit().putBoolean("BETANO_ONBOARD_SEEN", true).commit();
        MainActivity second = Robolectric.setupActivity(MainActivity.class);
        assertEquals(LoginActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());

        prefs.edit().putBoolean("BETANO_TERMS", true).commit();
        MainActivity third = Robolectric.setupActivity(MainActivity.class);
        assertNull(shadowOf(third).getNextStartedActivity());
        assertTrue(third.findViewById(R.id.browser_view).isShown());
    }
}
