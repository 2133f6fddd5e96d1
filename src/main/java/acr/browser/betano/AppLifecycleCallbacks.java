/*
 * Activity-lifecycle tracker for the app. When an activity is destroyed, it logs a message through
 * the app's logger and then hands the activity and the app to ActivityCleaner.
 */
package acr.browser.betano;

import acr.browser.betano.log.Logger;
import acr.browser.betano.utils.ActivityCleaner;
import acr.browser.betano.utils.ActivityTrackerBase;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

public final class AppLifecycleCallbacks extends ActivityTrackerBase {

    private BrowserApp app;

    AppLifecycleCallbacks(BrowserApp app) {
        this.app = app;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Logger logger = app.logger;
        // The logger is a late-set property, so reading it before it is assigned throws at this
        // point instead of failing later.
        if (logger == null) {
            Intrinsics.throwUninitializedPropertyAccessException("logger");
        }
        logger.log("BrowserApp", "Cleaning up after the Android framework");
        ActivityCleaner.cleanUp(activity, this.app);
    }
}
