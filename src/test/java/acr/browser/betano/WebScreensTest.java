package acr.browser.betano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    /** Starts the screen, checks the page it loads, and sends it the given close signal. */
    private static Activity close(Class<? extends Activity> screen, String page, String signal) {
        Activity activity = Robolectric.setupActivity(screen);
        WebView view = activity.findViewById(R.id.onBoard_view);
        assertEquals("https://app.partner.example/" + page, shadowOf(view).getLastLoadedUrl());
        // False means the WebView loads this address itself instead of the activity handling it.
        assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://example.org/"));
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, signal));
        // Closing is detected through isFinishing, so a signal that only starts another screen
        // without calling finish fails here.
        assertTrue(activity.isFinishing());
        return activity;
    }

    private static String started(Activity activity) {
        // Takes the first Intent that this activity queued; if it started nothing, the null Intent
        // makes getComponent throw.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void onboardingIsMarkedSeenIgnoresBackAndClosesToLogin() {
        OnBoardActivity onBoard = Robolectric.setupActivity(OnBoardActivity.class);
        onBoard.onBackPressed();
        // Back is swallowed, so the screen can only be left through its page's close signal.
        assertFalse(onBoard.isFinishing());
        // The seen flag is already stored after setup, before any close signal arrives.
        assertTrue(onBoard.getSharedPreferences("BETANO_NAU_VARIABLES", Context.MODE_PRIVATE).getBoolean("BETANO_ONBOARD_SEEN", false));
        // close starts a fresh onboarding instance, and Login must be what that instance launched.
        assertEquals(LoginActivity.class.getName(), started(close(OnBoardActivity.class, "onboard", "android://closeOnBoard")));
    }

    @Test
    public void termsAndPolicyFinishOnTheirCloseSignals() {
        close(TermsActivity.class, "terms", "android://closeTerms");
        close(PolicyActivity.class, "policy", "android://closePolicy");
    }

    @Test
    public void registrationOpensLoginOnSuccessAndOnlyFinishesOnClose() {
        assertEquals(LoginActivity.class.getName(), started(close(RegisterActivity.class, "registry", "android://closeOnRegister")));
        assertEquals("Registo efectuado com sucesso", ShadowToast.getTextOfLatestToast());
        // closeRegister only finishes, so nothing is queued and the result is null, unlike
        // closeOnRegister above.
        assertNull(shadowOf(close(RegisterActivity.class, "registry", "android://closeRegister")).getNextStartedActivity());
    }

    @Test
    public void recoveryFinishesWithItsToast() {
        close(RecoverPasswordActivity.class, "recover", "android://closeOnRecover");
        assertEquals("Operação efectuada", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pagePostMessageShowsAToast() {
        WebView view = Robolectric.setupActivity(TermsActivity.class).findViewById(R.id.onBoard_view);
        ((JavaScriptInterface) shadowOf(view).getJavascriptInterface("Android")).postMessage("Olá");
        // postMessage shows its argument unchanged as a toast.
        assertEquals("Olá", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fontAwesomeUsesTheAssetFont() {
        Typeface typeface = new FontAwesome(Robolectric.setupActivity(TermsActivity.class)).getTypeface();
        // The shadow keeps the asset path as the family name, so this checks which font file was
        // loaded.
        assertEquals("fa-solid.ttf", shadowOf(typeface).getFontDescription().getFamilyName());
    }
}
