/*
 * Builds a new HistoryRepository on each get() from a data source, a scheduler and a logger, each
 * taken from its provider at call time.
 */
package acr.browser.betano;

import acr.browser.betano.data.history.HistoryRepository;
import acr.browser.betano.database.source.DataSource;
import acr.browser.betano.log.Logger;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class HistoryRepositoryFactory implements Provider<HistoryRepository> {
    private final Provider<DataSource> dataSource;
    private final Provider<Scheduler> scheduler;
    private final Provider<Logger> logger;

    public HistoryRepositoryFactory(Provider<DataSource> dataSourceProvider, Provider<Scheduler> schedulerProvider, Provider<Logger> loggerProvider) {
        this.dataSource = dataSourceProvider;
        this.scheduler = schedulerProvider;
        this.logger = loggerProvider;
    }

    @Override
    public final HistoryRepository get() {
        // No instance is kept between calls; a shared repository needs a caching wrapper such as
        // DoubleCheck around this factory.
        return new HistoryRepository(this.dataSource.get(), this.scheduler.get(), this.logger.get());
    }
}
