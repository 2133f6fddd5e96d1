package acr.browser.betano;

import d.d.b.h;

/**
 * Shared instance. Each a() call asks BrowserApp.getBrowserModel rather than holding a reference.
 */
final class BrowserModelProvider extends h implements d.d.a.a_2 {

    public static final BrowserModelProvider INSTANCE = new BrowserModelProvider();

    BrowserModelProvider() {
        super(0);
    }

    @Override
    public final Object a() {
        return BrowserApp.getBrowserModel();
    }
}
