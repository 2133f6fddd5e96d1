/*
 * Opens browser.db at schema version 1 and creates its two tables the first time the file is made.
 * Both tables key on url, so a second row for the same url is rejected, which the history and
 * bookmark code rely on.
 */
package acr.browser.betano.data;

import acr.browser.betano.database.source.DataSource;
import acr.browser.betano.log.Logger;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import io.reactivex.Scheduler;

/**
 * The app's one SQLite database, holding the history and the bookmarks. Its users run their queries
 * on the database scheduler.
 */
public final class AppDatabase extends SQLiteOpenHelper implements DataSource {

    private final Logger logger;

    public AppDatabase(Application application, Scheduler scheduler, Logger logger) {
        super(application, "browser.db", null, 1);
        this.logger = logger;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is new, not on every start.
        logger.log("AppDatabase", "Creating the database");
        db.execSQL("CREATE TABLE history (url TEXT PRIMARY KEY, title TEXT, time INTEGER)");
        db.execSQL("CREATE TABLE bookmarks (url TEXT PRIMARY KEY, title TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
