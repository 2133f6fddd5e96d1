/*
 * An immutable url and title pair, read from the bundled assets and stored in the bookmarks table.
 */
package acr.browser.betano.database;

public final class Bookmark {

    private final String url;
    private final String title;

    public Bookmark(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
