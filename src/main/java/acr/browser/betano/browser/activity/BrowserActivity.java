/*
 * Base for browser windows. onCreate takes the shared objects from the application, inflates the
 * layout and hooks the WebView so each finished page goes to the subclass. It then opens a URL and
 * may send the user to onboarding or login. Subclasses supply incognito mode, view lookup, cookie
 * setup, further setup through initBrowser, and the back action set through setCloseAction. The
 * last URL is kept in the browser_state preferences under the key url.
 */
package acr.browser.betano.browser.activity;

import acr.browser.betano.BrowserApp;
import acr.browser.betano.BrowserModelProvider;
import acr.browser.betano.LoginActivity;
import acr.browser.betano.OnBoardActivity;
import acr.browser.betano.R;
import acr.browser.betano.database.history.HistoryModel;
import acr.browser.betano.settings.BrowserSettings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

import kotlin.jvm.functions.Function0;

/**
 * The browser window: one WebView, whose finished pages reach onUrlChanged.
 */
public abstract class BrowserActivity extends AppCompatActivity {

    protected HistoryModel historyModel;
    protected Scheduler databaseScheduler;
    private BrowserSettings browserSettings;
    /**
     * Run by onBackPressed once the WebView has no page to go back to, so a subclass must set it
     * before then.
     */
    private Function0 closeAction;
    private WebView webView;
    private SharedPreferences state;

    protected abstract boolean isIncognito();

    public abstract View findCachedViewById(int id);

    public abstract Completable applyCookieSettings();

    public abstract void onUrlChanged(String title, String url);

    public abstract void initBrowser();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BrowserApp model = (BrowserApp) BrowserModelProvider.INSTANCE.invoke();
        browserSettings = model.browserSettings;
        historyModel = model.historyModel;
        databaseScheduler = model.databaseScheduler;
        state = getSharedPreferences("browser_state", Context.MODE_PRIVATE);

        setContentView(R.layout.activity_browser);
        // The lookup must follow setContentView, because the WebView exists only after the layout
        // is inflated.
        webView = (WebView) findCachedViewById(R.id.browser_view);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                onUrlChanged(view.getTitle(), url);
            }
        });
        initBrowser();
        applyCookieSettings().subscribe();

        // An intent's URL wins over the saved one, and incognito never restores. After a window
        // last showed /a, a new normal window loads /a, but one opened with a VIEW intent for /b
        // loads /b.
        String savedUrl = state.getString("url", null);
        if (getIntent().getData() != null) {
            handleNewIntent(getIntent());
        } else if (!isIncognito() && savedUrl != null) {
            webView.loadUrl(savedUrl);
        }

        // Onboarding is shown until BETANO_ONBOARD_SEEN is set, then login until BETANO_TERMS is
        // set; only after both does the window open with nothing in front of it.
        if (!isIncognito()) {
            SharedPreferences prefs = getSharedPreferences("BETANO_NAU_VARIABLES", Context.MODE_PRIVATE);
            if (!prefs.getBoolean("BETANO_ONBOARD_SEEN", false)) {
                startActivity(new Intent(this, OnBoardActivity.class));
            } else if (!prefs.getBoolean("BETANO_TERMS", false)) {
                startActivity(new Intent(this, LoginActivity.class));
            }
        }
    }

    protected final BrowserSettings getBrowserSettings() {
        return browserSettings;
    }

    protected final void setCloseAction(Function0 closeAction) {
        this.closeAction = closeAction;
    }

    /**
     * Loads the intent's data URL, if it has one.
     */
    protected final void handleNewIntent(Intent intent) {
        String url = intent.getDataString();
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            closeAction.invoke();
        }
    }

    protected final void saveBrowserState() {
        state.edit().putString("url", webView.getUrl()).apply();
    }

    /**
     * Afterwards back cannot return to earlier pages, and a new window has no URL to restore.
     */
    protected final void resetBrowserState() {
        state.edit().remove("url").apply();
        webView.loadUrl("about:blank");
        webView.clearHistory();
    }

    /**
     * Clears cookies, web storage and the saved state, then closes the window.
     */
    protected final void handlePanic() {
        CookieManager.getInstance().removeAllCookies(null);
        WebStorage.getInstance().deleteAllData();
        resetBrowserState();
        closeBrowser();
    }

    public final void closeBrowser() {
        webView.clearHistory();
        webView.clearCache(true);
        finish();
    }
}
