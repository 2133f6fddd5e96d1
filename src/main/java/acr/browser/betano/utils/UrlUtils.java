package acr.browser.betano.utils;

public final class UrlUtils {

    private UrlUtils() {
    }

    /**
     * The browser's own pages, which stay out of history.
     */
    public static boolean isSpecialUrl(String url) {
        return url.startsWith("about:") || url.startsWith("file:");
    }
}
