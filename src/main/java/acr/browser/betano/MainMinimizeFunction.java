package acr.browser.betano;

import d.d.b.h;
import d.k;

final class MainMinimizeFunction extends h implements d.d.a.a_2 {

    private MainActivity activity;

    MainMinimizeFunction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object a() {
        // Resets the browser first, then sends the whole task to the background without finishing
        // the activity.
        MainActivity.resetBrowser(activity);
        activity.moveTaskToBack(true);
        return k.a;
    }
}
