/*
 * Login screen with Facebook and Google sign-in. onCreate signs out of both providers so each
 * visit starts without a cached session, builds the Retrofit ApiService from a base URL kept in
 * shared preferences, and wires the terms text, close button and provider buttons. Facebook
 * results reach FacebookLoginCallback through callbackManager, while Google results come back to
 * onActivityResult under request code 1984. There the terms checkbox gates the Google path, whose
 * account data becomes an Auth sent through doLogin, and LoginResponseCallback handles the
 * server's answer.
 */
package acr.browser.betano;

import acr.browser.betano.models.Auth;
import acr.browser.betano.models.AuthResponse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.GraphRequest;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class LoginActivity extends AppCompatActivity {

    private Button closeButton;
    private LoginButton facebookLoginButton;
    private View googleLoginButton;
    private CallbackManager callbackManager;
    private ApiService apiService;
    private Retrofit retrofit;
    Activity activity;
    CheckBox termsCheck;
    SharedPreferences prefs;

    GoogleSignInClient googleSignInClient;

    /**
     * Wraps the whole text in one ListenerClickableSpan, so a tap anywhere on it calls the
     * listener; with SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start would join the span but
     * text added at the end would not.
     */
    private static SpannableString makeLink(CharSequence text, View.OnClickListener listener) {
        SpannableString link = new SpannableString(text);
        link.setSpan(new ListenerClickableSpan(listener), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return link;
    }

    /**
     * Asks the Facebook Graph API for the user's id, name, email and a picture 200 pixels wide;
     * the request runs asynchronously and its result goes to FacebookProfileCallback together with
     * the token.
     */
    static void requestFacebookProfile(LoginActivity activity, AccessToken token) {
        GraphRequest request = GraphRequest.newMeRequest(token, new FacebookProfileCallback(activity, token));
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email,picture.width(200)");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Left empty, so the back button does nothing on the login screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The same preferences file the onboarding, register and recover screens write into; here
        // it supplies the API base URL and records BETANO_TERMS.
        prefs = getSharedPreferences("BETANO_NAU_VARIABLES", Context.MODE_PRIVATE);

        setContentView(R.layout.activity_login);

        activity = this;

        // The two links are appended after whatever text the layout already gives terms_check,
        // ending as "… Termos e Condições e a Política de Privacidade."
        SpannableString ss = makeLink("Termos e Condições", new LoginTermsClickListener(this));
        SpannableString ss1 = makeLink("Política de Privacidade", new LoginPolicyClickListener(this));
        // terms_check is read here as a TextView and below as a CheckBox, so one view carries both
        // the label and the tick.
        TextView termsText = findViewById(R.id.terms_check);
        termsText.append(ss);
        termsText.append(" e a ");
        termsText.append(ss1);
        termsText.append(".");
        // Spans react to taps only under LinkMovementMethod, so it is installed unless one is
        // already set or the view has link clicks turned off.
        MovementMethod m = termsText.getMovementMethod();
        if ((m == null || !(m instanceof LinkMovementMethod))
                && termsText.getLinksClickable()) {
            termsText.setMovementMethod(LinkMovementMethod.getInstance());
        }

        termsCheck = (CheckBox) findViewById(R.id.terms_check);

        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BASIC logs only the request and response lines, not headers or bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(loggingInterceptor);

        // The base URL comes from BETANO_API_URL with a built-in fallback; because the endpoint
        // path starts with a slash it resolves against the host alone, and callbacks are delivered
        // through the main executor, so they run on the main thread.
        retrofit = new Retrofit.Builder()
                .baseUrl(prefs.getString("BETANO_API_URL", "https://api.partner.example"))
                .callbackExecutor(ContextCompat.getMainExecutor(this))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient.build())
                .build();

        apiService =  retrofit.create(ApiService.class);

        closeButton = (Button) findViewById(R.id.login_close);
        closeButton.setOnClickListener(new LoginContinueClickListener(this));

        // Clears any earlier Facebook session so the button starts logged out.
        LoginManager.getInstance().logOut();

        // onActivityResult forwards every result to this manager, which is how the Facebook
        // button's callback gets fired.
        callbackManager = new CallbackManagerImpl();
        facebookLoginButton = (LoginButton) findViewById(R.id.facebook_login);
        // Asks for read access to email and public profile; the outcome arrives at
        // FacebookLoginCallback via callbackManager.
        facebookLoginButton.setReadPermissions(Arrays.asList("email", "public_profile"));
        facebookLoginButton.registerCallback(callbackManager, new FacebookLoginCallback(this));

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        googleSignInClient = GoogleSignIn.getClient(this, gso);

        // Signing out on every creation drops the previously chosen Google account from the
        // client.
        googleSignInClient.signOut();

        SignInButton googleloginbtn = (SignInButton) findViewById(R.id.google_login);
        googleloginbtn.setSize(SignInButton.SIZE_STANDARD);
        googleloginbtn.setColorScheme(SignInButton.COLOR_DARK);

        googleLoginButton = findViewById(R.id.google_login);
        // Taps go to GoogleSignInClickListener; the same view was styled above through its
        // SignInButton type.
        googleLoginButton.setOnClickListener(new GoogleSignInClickListener(this));

    }

    /**
     * Returns at once: enqueue runs the request in the background and LoginResponseCallback later
     * receives the response or the failure, along with the given context.
     */
    public final void doLogin(Auth auth, final Context context) {

        Call<AuthResponse> call = apiService.doPlainLogin(auth);

        call.enqueue(new LoginResponseCallback(this, context));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first so Facebook results reach their callback; the Google branch below does
        // not depend on it.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        // result of the Google sign-in intent
        if (requestCode == 1984) {
            // Parsed before the terms check, so with the box unticked the account is dropped
            // without any error.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

            if (termsCheck.isChecked()) {

                // Acceptance is stored as soon as a Google result arrives with the box ticked,
                // even if the sign-in itself then turns out to have failed.
                prefs.edit().putBoolean("BETANO_TERMS", true).apply();

                try {
                    // getResult throws ApiException when the sign-in was cancelled or failed,
                    // which lands in the empty catch below.
                    GoogleSignInAccount account = task.getResult(ApiException.class);
                    Auth auth = new Auth();
                    auth.setGoogleId(account.getId());
                    // The account id is what identifies the user here; neither token field is
                    // taken from the account.
                    auth.setGoogleIdToken("");
                    auth.setGoogleAuthToken("");
                    auth.setName(account.getDisplayName());
                    auth.setEmail(account.getEmail());
                    // Accounts without a profile photo leave the photo unset instead of calling
                    // toString on null.
                    if (account.getPhotoUrl() != null) {
                        auth.setPhoto(account.getPhotoUrl().toString());
                    }

                    // activity is this same LoginActivity, stored in onCreate.
                    this.doLogin(auth, activity);
                } catch (ApiException e) {
                    // A failed sign-in leaves the screen as it is.
                }
            } else {
                // The box must be ticked and the sign-in run again; nothing from this attempt is
                // kept.
                Toast.makeText(activity, "Tem que aceitar os termos e condições bem como a política de privacidade.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
