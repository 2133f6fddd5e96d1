/*
 * Shows the remote policy page in a WebView using the onboarding layout, with JavaScript, DOM
 * storage and the "Android" bridge enabled and PolicyWebClient handling navigation. Unlike the
 * onboarding screen it writes no preference and leaves back at its default.
 */
package acr.browser.betano;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class PolicyActivity extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_on_board);

        webView = findViewById(R.id.onBoard_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.setWebViewClient(new PolicyWebClient(this));

        webView.addJavascriptInterface(new JavaScriptInterface(this), "Android");

        webView.loadUrl("https://app.partner.example/policy");
    }
}
