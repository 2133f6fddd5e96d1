package acr.browser.betano;

/**
 * Stateless, so the shared INSTANCE can be used everywhere.
 */
final class NoOpConsumer<T> implements c.a.d.e_2 {

    public static final NoOpConsumer INSTANCE = new NoOpConsumer<>();

    // Ignores every value it receives.
    @Override
    public final void a(Object o) {
    }
}
