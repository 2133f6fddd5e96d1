/*
 * Loads the app's bundled bookmarks.json asset into Bookmark objects, reading the whole stream
 * before parsing it as one JSON array.
 */
package acr.browser.betano.database.bookmark;

import acr.browser.betano.database.Bookmark;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class BookmarkExporter {

    private BookmarkExporter() {
    }

    /**
     * Reads the bookmarks bundled in the app's assets, a JSON array of objects with url and title.
     */
    public static List<Bookmark> importBookmarksFromAssets(Context context) {
        List<Bookmark> bookmarks = new ArrayList<>();
        try (InputStream in = context.getAssets().open("bookmarks.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies in 4096-byte chunks until read returns -1 at the end of the stream, so a file
            // of any size fits.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            JSONArray array = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // A missing url or title makes getString throw, and then the whole import fails
                // with no partial list returned.
                bookmarks.add(new Bookmark(item.getString("url"), item.getString("title")));
            }
        } catch (IOException | JSONException e) {
            // The exception is unchecked, so a broken asset surfaces in whatever pipeline calls
            // this instead of being quietly skipped.
            throw new IllegalStateException("The bundled bookmarks cannot be read", e);
        }
        return bookmarks;
    }
}
