/*
 * Records page visits in the history table, one row per url.
 */
package acr.browser.betano.data.history;

import acr.browser.betano.database.history.HistoryModel;
import acr.browser.betano.database.source.DataSource;
import acr.browser.betano.log.Logger;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

/**
 * The history in the app's database. Its callers run the work on the database scheduler.
 */
public final class HistoryRepository implements HistoryModel {

    private final DataSource dataSource;
    private final Logger logger;

    public HistoryRepository(DataSource dataSource, Scheduler databaseScheduler, Logger logger) {
        this.dataSource = dataSource;
        this.logger = logger;
    }

    @Override
    public Completable addHistoryEntry(String url, String title) {
        // Nothing runs until the Completable is subscribed. It tries an update first and inserts
        // only when no row matched. The first visit to a url updates 0 rows and inserts url, title
        // and time; a later visit rewrites the title and time in place. url is added only for the
        // insert because the update finds its row by url.
        return Completable.fromAction(() -> {
            SQLiteDatabase db = dataSource.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("title", title);
            values.put("time", System.currentTimeMillis());
            if (db.update("history", values, "url = ?", new String[]{url}) == 0) {
                values.put("url", url);
                db.insert("history", null, values);
            }
            logger.log("HistoryRepository", "Visited " + url);
        });
    }
}
