/*
 * Shared RxJava predicate that passes a Long only when it equals zero: 0 passes, 5 fails, and null
 * throws.
 */
package acr.browser.betano;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

final class ZeroCheckPredicate<T> implements Predicate {

    public static final ZeroCheckPredicate INSTANCE = new ZeroCheckPredicate<>();

    @Override
    public final boolean test(Object o) {
        Long l = (Long) o;
        Intrinsics.checkParameterIsNotNull(l, "it");
        return l == 0L;
    }
}
