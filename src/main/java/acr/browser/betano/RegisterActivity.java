/*
 * Registration screen that loads the remote registry page in a WebView using the onboarding
 * layout, with JavaScript, DOM storage and the "Android" bridge on and RegisterWebClient handling
 * navigation. Opening it also sets BETANO_ONBOARD_SEEN.
 */
package acr.browser.betano;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class RegisterActivity extends AppCompatActivity {

    private WebView webView;
    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefs = getSharedPreferences("BETANO_NAU_VARIABLES", Context.MODE_PRIVATE);

        // Written as soon as the screen opens, before the page loads, as the onboarding screen
        // does.
        this.prefs.edit().putBoolean("BETANO_ONBOARD_SEEN", true).apply();

        setContentView(R.layout.activity_on_board);

        webView = findViewById(R.id.onBoard_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.setWebViewClient(new RegisterWebClient(this));

        webView.addJavascriptInterface(new JavaScriptInterface(this), "Android");

        webView.loadUrl("https://app.partner.example/registry");
    }
}
