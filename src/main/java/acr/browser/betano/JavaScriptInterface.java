/*
 * Object exposed to WebView page script, registered as "Android" by the onboarding, policy, terms,
 * register and recover screens; its postMessage shows the given text as a short toast.
 */
package acr.browser.betano;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

public class JavaScriptInterface {

        private Context context;

        JavaScriptInterface(Context c) {
                context = c;
        }

        @JavascriptInterface
        @SuppressLint("JavascriptInterface")
        public void postMessage(String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
}
