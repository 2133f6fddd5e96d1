/*
 * Builds a new AppDatabase on each get() from three injected providers, each resolved only at call
 * time. It also hosts the static null check that DoubleCheck.wrap uses.
 */
package acr.browser.betano;

import acr.browser.betano.data.AppDatabase;
import acr.browser.betano.log.Logger;

import android.app.Application;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class AppDatabaseFactory implements Provider {
    private final Provider<Application> application;
    private final Provider<Scheduler> scheduler;
    private final Provider<Logger> logger;

    public AppDatabaseFactory(Provider<Application> applicationProvider, Provider<Scheduler> schedulerProvider, Provider<Logger> loggerProvider) {
        this.application = applicationProvider;
        this.scheduler = schedulerProvider;
        this.logger = loggerProvider;
    }

    /**
     * Throws a RuntimeException for null and does nothing otherwise.
     */
    public static void checkNotNull(Object obj) {
        if (obj == null) {
            throw new RuntimeException("Object must not be null");
        }
    }

    @Override
    public final Object get() {
        // Nothing is cached, so each call constructs a fresh database; getting a single shared
        // instance takes a DoubleCheck around this factory.
        return new AppDatabase(this.application.get(), this.scheduler.get(), this.logger.get());
    }
}
