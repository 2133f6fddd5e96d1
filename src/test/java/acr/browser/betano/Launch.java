/*
 * Follows the app's chain of screens from the launcher intent. It starts each activity and prints
 * its name and the last URL its WebView loaded, until a screen starts nothing else.
 */
package acr.browser.betano;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric as Android's launcher does, and prints each screen that opens
 * and the page it loads. Run: mvn test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Each screen is expected to hold either the onboarding WebView or the browser
            // WebView; the onboarding one is checked first.
            WebView page = activity.findViewById(R.id.onBoard_view);
            if (page == null) {
                page = activity.findViewById(R.id.browser_view);
            }
            System.out.println("Opened " + screen.getSimpleName() + ", loaded " + shadowOf(page).getLastLoadedUrl());
            // Null when the screen started no activity, which ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }
}
