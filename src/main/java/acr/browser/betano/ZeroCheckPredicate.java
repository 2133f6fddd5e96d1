package acr.browser.betano;

import c.a.d.g;

final class ZeroCheckPredicate<T> implements g {

    public static final ZeroCheckPredicate INSTANCE = new ZeroCheckPredicate<>();

    /**
     * True only for a count of exactly zero. A null would fail when unboxed for the comparison.
     */
    @Override
    public final boolean a(Object o) {
        Long l = (Long) o;
        d.d.b.g.b(l, "it");
        return l == 0L;
    }
}
