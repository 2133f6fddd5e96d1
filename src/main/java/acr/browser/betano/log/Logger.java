/*
 * Sends each message to Android's log at debug level under the given tag.
 */
package acr.browser.betano.log;

import android.util.Log;

public final class Logger {

    public void log(String tag, String message) {
        Log.d(tag, message);
    }
}
