package acr.browser.betano;

import java.util.concurrent.Callable;

/**
 * Lets the action run where a Callable is needed. call returns its result unchanged.
 */
final class CallableAdapter implements Callable {

    private final d.d.a.a_2 action;

    CallableAdapter(d.d.a.a_2 action) {
        this.action = action;
    }

    @Override
    public final Object call() {
        return this.action.a();
    }
}
