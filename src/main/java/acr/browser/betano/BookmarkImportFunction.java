package acr.browser.betano;

import acr.browser.betano.database.Bookmark;
import acr.browser.betano.database.bookmark.BookmarkExporter;
import acr.browser.betano.database.bookmark.BookmarkModel;

import android.content.Context;

import c.a.d.f;

import d.d.b.g;

import java.util.List;

/**
 * Maps a bookmark count to importing the bookmarks bundled in the app's assets.
 */
final class BookmarkImportFunction<T, R> implements f {

    private BrowserApp app;

    BookmarkImportFunction(BrowserApp app) {
        this.app = app;
    }

    /**
     * The incoming count is only checked. The import itself does not depend on its value.
     */
    @Override
    public final Object a(Object obj) {
        Long l = (Long) obj;
        g.b(l, "it");
        List<Bookmark> bookmarks = BookmarkExporter.importBookmarksFromAssets((Context) app);
        g.a(bookmarks, "BookmarkExporter.importB\u2026omAssets(this@BrowserApp)");
        BookmarkModel bookmarkModel = app.bookmarkModel;
        if (bookmarkModel == null) {
            g.a("bookmarkModel");
        }
        // The whole imported list goes to the model in one call.
        return bookmarkModel.addBookmarkList(bookmarks);
    }
}
