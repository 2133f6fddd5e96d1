package acr.browser.betano;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared instance. Each invoke() call asks BrowserApp.getBrowserModel rather than holding a reference.
 */
public final class BrowserModelProvider extends Lambda implements Function0 {

    public static final BrowserModelProvider INSTANCE = new BrowserModelProvider();

    BrowserModelProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return BrowserApp.getBrowserModel();
    }
}
