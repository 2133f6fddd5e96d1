/*
 * Drives the login screen under Robolectric against a local AuthApiServer whose URL is stored in
 * BETANO_API_URL. Sign-in results are injected as activity results. The test then waits for the
 * network answer and checks the stored tokens, the toasts and whether the screen finished. Without
 * the terms box ticked, neither sign-in nor continue goes through.
 */
package acr.browser.betano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.widget.CheckBox;
import android.widget.TextView;

import authapi.AuthApiServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * The toast shown whenever the terms and privacy policy have not been accepted.
     */
    private static final String TERMS_TOAST = "Tem que aceitar os termos e condições bem como a política de privacidade.";

    private AuthApiServer server;
    private SharedPreferences prefs;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port for each test.
        server = new AuthApiServer(0, "YOUR_APP_KEY");
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("BETANO_NAU_VARIABLES", Context.MODE_PRIVATE);
        prefs.edit().putString("BETANO_API_URL", server.url()).commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static LoginActivity login(boolean termsTicked) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.terms_check)).setChecked(termsTicked);
        return login;
    }

    /** Clicks the sign-in button and answers its Intent with the given result. */
    private static void signIn(Activity login, int button, int resultCode, Intent result) {
        login.findViewById(button).performClick();
        // receiveResult hands the result to the activity's onActivityResult as the answer to the
        // intent the click started, in place of the real sign-in screen.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), resultCode, result);
    }

    private static Intent facebookResult(String email) {
        return new Intent().putExtra("token", "fb-token").putExtra("id", "7").putExtra("name", "Ana")
                .putExtra("email", email).putExtra("photo", "https://example.org/ana.png");
    }

    /**
     * Polls up to 200 times at 25 ms intervals, about 5 seconds in all, idling the main looper
     * each time so callbacks posted to the main thread run. It returns quietly on timeout and
     * leaves the caller's asserts to fail.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void assertLoggedIn(Activity login) throws InterruptedException {
        await(login::isFinishing);
        // The server's token starts with the sign-in id, so id 7 gives a token beginning with 7
        // followed by a dot.
        assertTrue(prefs.getString("BETANO_NAU_TOKEN", "").startsWith("7."));
        assertNotNull(prefs.getString("BETANO_NAU_REFRESH_TOKEN", null));
        assertEquals("Login efectuado com sucesso", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void continueNeedsTheTermsTicked() {
        LoginActivity login = login(false);
        // login_close is the continue button: unticked, it only shows the terms toast; ticked, it
        // stores BETANO_TERMS and finishes.
        login.findViewById(R.id.login_close).performClick();
        assertEquals(TERMS_TOAST, ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        ((CheckBox) login.findViewById(R.id.terms_check)).setChecked(true);
        login.findViewById(R.id.login_close).performClick();
        assertTrue(prefs.getBoolean("BETANO_TERMS", false));
        assertTrue(login.isFinishing());
    }

    @Test
    public void termsAndPolicyLinksOpenTheirScreens() {
        LoginActivity login = login(false);
        TextView terms = login.findViewById(R.id.terms_check);
        Spanned text = (Spanned) terms.getText();
        // The checkbox text holds two clickable spans: the first opens the terms screen and the
        // second the policy screen.
        ListenerClickableSpan[] links = text.getSpans(0, text.length(), ListenerClickableSpan.class);
        links[0].onClick(terms);
        assertEquals(TermsActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        links[1].onClick(terms);
        assertEquals(PolicyActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void facebookSignInWithTheTermsTickedStoresBothTokens() throws Exception {
        LoginActivity login = login(true);
        signIn(login, R.id.facebook_login, Activity.RESULT_OK, facebookResult("ana@example.org"));
        assertLoggedIn(login);
        // A successful sign-in with the box ticked also records the terms as accepted.
        assertTrue(prefs.getBoolean("BETANO_TERMS", false));
    }

    @Test
    public void facebookSignInWithTheTermsUntickedStoresNothing() {
        LoginActivity login = login(false);
        signIn(login, R.id.facebook_login, Activity.RESULT_OK, facebookResult("ana@example.org"));
        assertEquals(TERMS_TOAST, ShadowToast.getTextOfLatestToast());
        // The terms check runs before any request, so the server sees none and BETANO_TERMS is
        // never written.
        assertFalse(prefs.contains("BETANO_TERMS"));
        assertEquals(0, server.requests());
    }

    @Test
    public void facebookProfileWithoutAnEmailDoesNotPost() throws Exception {
        LoginActivity login = login(true);
        signIn(login, R.id.facebook_login, Activity.RESULT_OK, facebookResult(null));
        // A fixed wait gives any background request time to arrive before checking that none did.
        Thread.sleep(300);
        assertEquals(0, server.requests());
        assertFalse(login.isFinishing());
    }

    @Test
    public void googleSignInWithTheTermsTickedStoresBothTokens() throws Exception {
        LoginActivity login = login(true);
        signIn(login, R.id.google_login, Activity.RESULT_OK, new Intent().putExtra("id", "7").putExtra("email", "ana@example.org"));
        assertLoggedIn(login);
    }

    @Test
    public void failedGoogleSignInStoresNoToken() throws Exception {
        LoginActivity login = login(true);
        // A cancelled Google result, here with status 7, must not reach the server or store a
        // token.
        signIn(login, R.id.google_login, Activity.RESULT_CANCELED, new Intent().putExtra("status", 7));
        Thread.sleep(300);
        assertEquals(0, server.requests());
        assertNull(prefs.getString("BETANO_NAU_TOKEN", null));
    }

    @Test
    public void refusedOrUnreachableServerShowsItsToastAndStoresNoToken() throws Exception {
        server.stop();
        // A server built with a different key refuses the login, which shows the plain failure
        // toast.
        server = new AuthApiServer(0, "ANOTHER_KEY");
        prefs.edit().putString("BETANO_API_URL", server.url()).commit();
        LoginActivity refused = login(true);
        signIn(refused, R.id.google_login, Activity.RESULT_OK, new Intent().putExtra("id", "7"));
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Algo correu mal ao efectuar login", ShadowToast.getTextOfLatestToast());

        // With the server stopped the request cannot connect, and the toast appends the error
        // after a colon. The wait is for more than one toast because the refusal toast was shown
        // first.
        server.stop();
        LoginActivity unreachable = login(true);
        signIn(unreachable, R.id.google_login, Activity.RESULT_OK, new Intent().putExtra("id", "7"));
        await(() -> ShadowToast.shownToastCount() > 1);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Algo correu mal ao efectuar login: "));
        assertNull(prefs.getString("BETANO_NAU_TOKEN", null));
        // Neither failure finishes its screen.
        assertFalse(refused.isFinishing() || unreachable.isFinishing());
    }
}
