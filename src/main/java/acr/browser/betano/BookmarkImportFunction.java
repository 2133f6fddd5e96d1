/*
 * RxJava mapping step that ignores its Long input apart from a null check. It reads the bookmarks
 * bundled in the app's assets, adds them to the app's bookmark model and returns whatever that add
 * call returns.
 */
package acr.browser.betano;

import acr.browser.betano.database.Bookmark;
import acr.browser.betano.database.bookmark.BookmarkExporter;
import acr.browser.betano.database.bookmark.BookmarkModel;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class BookmarkImportFunction<T, R> implements Function {

    private BrowserApp app;

    BookmarkImportFunction(BrowserApp app) {
        this.app = app;
    }

    @Override
    public final Object apply(Object obj) {
        Long l = (Long) obj;
        // A null input throws here; the number itself has no effect on the import.
        Intrinsics.checkParameterIsNotNull(l, "it");
        List<Bookmark> bookmarks = BookmarkExporter.importBookmarksFromAssets(app);
        Intrinsics.checkExpressionValueIsNotNull(bookmarks, "BookmarkExporter.importB\u2026omAssets(this@BrowserApp)");
        BookmarkModel bookmarkModel = app.bookmarkModel;
        if (bookmarkModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bookmarkModel");
        }
        return bookmarkModel.addBookmarkList(bookmarks);
    }
}
