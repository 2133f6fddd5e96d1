/*
 * No-argument function that resets MainActivity's browser and then sends its task to the
 * background.
 */
package acr.browser.betano;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MainMinimizeFunction extends Lambda<Unit> implements Function0<Unit> {

    private MainActivity activity;

    MainMinimizeFunction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        MainActivity.resetBrowser(activity);
        // Passing true moves the task even when this activity is not the task's root.
        activity.moveTaskToBack(true);
        return Unit.INSTANCE;
    }
}
