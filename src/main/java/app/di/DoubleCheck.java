/*
 * Caching Provider wrapper: the first get() calls the wrapped provider under a lock, and later
 * calls return the stored value without locking. instance starts as the UNINITIALIZED marker and
 * is checked once outside the lock and again inside it, so concurrent first calls produce a single
 * value. Once a value is stored, the delegate reference is dropped.
 */
package app.di;

import acr.browser.betano.AppDatabaseFactory;

import javax.inject.Provider;

public final class DoubleCheck<T> implements Provider<T> {
    /**
     * True when assertions are off for this class, which makes the constructor's null check a
     * no-op.
     */
    private static boolean assertionsDisabled;
    private static final Object UNINITIALIZED;
    /**
     * Set to null after the first successful get, so the wrapped provider is no longer referenced.
     */
    private volatile Provider<T> delegate;
    /**
     * volatile so a value written inside the lock is seen by the unlocked read in get().
     */
    private volatile Object instance;

    private DoubleCheck(Provider<T> delegate) {
        this.instance = UNINITIALIZED;
        // The wrap path has already rejected null through checkNotNull.
        if (!assertionsDisabled && delegate == null) {
            throw new AssertionError();
        }

        this.delegate = delegate;
    }

    public static <P extends Provider<T>, T> Provider<T> wrap(P provider) {
        AppDatabaseFactory.checkNotNull(provider);
        // Wrapping a DoubleCheck returns it unchanged, so a second call never adds another layer.
        return (provider instanceof DoubleCheck ? provider : new DoubleCheck<T>(provider));
    }

    @Override
    public final T get() {
        Object result = this.instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    // The delegate runs with the lock held; a call back into get() on the same
                    // thread passes the reentrant lock and may store a value first.
                    result = delegate.get();
                    Object currentInstance = this.instance;
                    // A value stored while the delegate ran means the provider was re-entered
                    if (currentInstance != UNINITIALIZED && !(currentInstance instanceof InstanceSentinel) && currentInstance != result) {
                        // A reentrant call that stored the same value, or an InstanceSentinel, is
                        // accepted; only a different value is an error.
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + result + ". " + "This is likely due to a circular dependency.");
                    }

                    this.instance = result;
                    // Reached only on success; if delegate.get() throws, the marker stays and the
                    // next call tries again.
                    this.delegate = null;
                }
            }
        }

        return (T) result;
    }

    static {
        // UNINITIALIZED is a fresh private Object, so no value the delegate returns can equal it.
        assertionsDisabled = !DoubleCheck.class.desiredAssertionStatus();
        UNINITIALIZED = new Object();
    }
}
