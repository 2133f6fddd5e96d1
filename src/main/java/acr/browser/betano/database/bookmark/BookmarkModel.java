/*
 * Counts and bulk-inserts rows of the bookmarks table through the shared DataSource.
 */
package acr.browser.betano.database.bookmark;

import acr.browser.betano.database.Bookmark;
import acr.browser.betano.database.source.DataSource;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public final class BookmarkModel {

    private final DataSource dataSource;

    public BookmarkModel(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public long count() {
        return DatabaseUtils.queryNumEntries(dataSource.getWritableDatabase(), "bookmarks");
    }

    /**
     * Adds the bookmarks in one transaction. Returns how many were added.
     */
    public Integer addBookmarkList(List<Bookmark> bookmarks) {
        SQLiteDatabase db = dataSource.getWritableDatabase();
        int added = 0;
        // If an insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
        // every insert made by this call.
        db.beginTransaction();
        try {
            for (Bookmark bookmark : bookmarks) {
                ContentValues values = new ContentValues();
                values.put("url", bookmark.getUrl());
                values.put("title", bookmark.getTitle());
                // insert returns -1 when a row fails, for example when its url is already present,
                // so duplicates are skipped rather than counted: a list with the same url twice
                // adds 1.
                if (db.insert("bookmarks", null, values) != -1) {
                    added++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return added;
    }
}
