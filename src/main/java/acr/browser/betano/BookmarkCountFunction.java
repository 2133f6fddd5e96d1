/*
 * Kotlin function reference that wraps count() on a given BookmarkModel so it can be passed around
 * as a no-argument function. invoke returns the count boxed as a Long, and getOwner lets Kotlin
 * reflection resolve the declaring class.
 */
package acr.browser.betano;

import acr.browser.betano.database.bookmark.BookmarkModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class BookmarkCountFunction extends FunctionReference implements Function0 {

    BookmarkCountFunction(BookmarkModel receiver) {
        super(0, receiver);
    }

    @Override
    public final Object invoke() {
        // The superclass constructor stores the receiver, and it is cast back here.
        return ((BookmarkModel) receiver).count();
    }

    /**
     * getName and getSignature give the wrapped method's name and JVM descriptor. The J marks a long return.
     */
    @Override
    public final String getName() {
        return "count";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(BookmarkModel.class);
    }

    @Override
    public final String getSignature() {
        return "count()J";
    }
}
