package acr.browser.betano.database.history;

import io.reactivex.Completable;

public interface HistoryModel {

    /**
     * Adds a visited page, or updates the title and time of one already there.
     */
    Completable addHistoryEntry(String url, String title);
}
