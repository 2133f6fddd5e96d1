package acr.browser.betano.database.source;

import android.database.sqlite.SQLiteDatabase;

/**
 * The app's one SQLite database.
 */
public interface DataSource {

    SQLiteDatabase getWritableDatabase();
}
