package acr.browser.betano;

/**
 * Stateless, so the shared INSTANCE can be used everywhere.
 */
final class NoOpConsumer<T> implements io.reactivex.functions.Consumer {

    public static final NoOpConsumer INSTANCE = new NoOpConsumer<>();

    // Ignores every value it receives.
    @Override
    public final void accept(Object o) {
    }
}
