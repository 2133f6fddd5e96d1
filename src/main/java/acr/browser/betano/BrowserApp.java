/*
 * Builds the app-wide objects when the process starts and keeps the application in a static field,
 * so windows can read its public settings, history and database scheduler. The database and the
 * history repository come from DoubleCheck-wrapped factories that share one DataSource. All
 * database work, including the start-up bookmark import, runs on one scheduler. onCreate must
 * finish before any window reads these fields.
 */
package acr.browser.betano;

import acr.browser.betano.data.history.HistoryRepository;
import acr.browser.betano.database.bookmark.BookmarkModel;
import acr.browser.betano.database.history.HistoryModel;
import acr.browser.betano.database.source.DataSource;
import acr.browser.betano.log.Logger;
import acr.browser.betano.settings.BrowserSettings;

import android.app.Application;

import app.di.DoubleCheck;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Provider;

/**
 * Creates the app's shared classes once and hands them to the browser windows.
 */
public class BrowserApp extends Application {

    /**
     * Set in onCreate, so getBrowserModel returns null before the application is created.
     */
    private static BrowserApp browserModel;

    Logger logger;
    BookmarkModel bookmarkModel;
    public BrowserSettings browserSettings;
    public HistoryModel historyModel;
    public Scheduler databaseScheduler;

    public static BrowserApp getBrowserModel() {
        return browserModel;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        browserModel = this;
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExitExceptionHandler(Thread.getDefaultUncaughtExceptionHandler()));
        logger = new Logger();
        browserSettings = new BrowserSettings(this);
        // Schedulers.single is one shared worker thread, so queued database tasks run one at a
        // time in the order they were submitted; the tests rely on this to wait for pending work.
        databaseScheduler = Schedulers.single();
        Provider<DataSource> database = DoubleCheck.wrap(new AppDatabaseFactory(() -> this, () -> databaseScheduler, () -> logger));
        Provider<HistoryRepository> history = DoubleCheck.wrap(new HistoryRepositoryFactory(database, () -> databaseScheduler, () -> logger));
        historyModel = history.get();
        bookmarkModel = new BookmarkModel(database.get());
        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(this));
        // The bundled bookmarks are imported only while there are none.
        Single.fromCallable(new CallableAdapter(new BookmarkCountFunction(bookmarkModel)))
                .filter(ZeroCheckPredicate.INSTANCE)
                .map(new BookmarkImportFunction<>(this))
                .subscribeOn(databaseScheduler)
                .subscribe(NoOpConsumer.INSTANCE);
    }
}
