package acr.browser.betano;

import d.d.b.f;
import d.d.b.o;
import d.k;

/**
 * Wraps closeBrowser on the given activity. c and d give its name and JVM descriptor, with V
 * marking void.
 */
final class CloseBrowserFunction extends f implements d.d.a.a_2 {

    CloseBrowserFunction(IncognitoActivity activity) {
        super(0, activity);
    }

    @Override
    public final Object a() {
        ((IncognitoActivity) b).closeBrowser();
        return k.a;
    }

    @Override
    public final String c() {
        return "closeBrowser";
    }

    @Override
    public final d.g.b_2 b() {
        return o.a(IncognitoActivity.class);
    }

    @Override
    public final String d() {
        return "closeBrowser()V";
    }
}
