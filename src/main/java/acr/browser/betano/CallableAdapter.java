/*
 * Adapts a Kotlin no-argument function to Callable; each call() invokes the function again and
 * returns its result.
 */
package acr.browser.betano;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

final class CallableAdapter implements Callable {

    private final Function0 action;

    CallableAdapter(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object call() {
        return this.action.invoke();
    }
}
