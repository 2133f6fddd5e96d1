/*
 * Retrofit callback for the login request. When there is a body, it stores the access and refresh
 * tokens in LoginActivity's preferences, shows a success toast and closes the activity. Transport
 * failures and empty bodies only show an error toast.
 */
package acr.browser.betano;

import acr.browser.betano.models.AuthResponse;

import android.content.Context;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class LoginResponseCallback implements Callback<AuthResponse> {

    private LoginActivity activity;
    private Context context;

    LoginResponseCallback(LoginActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onFailure(Call<AuthResponse> call, Throwable t) {
        Toast.makeText(context, "Algo correu mal ao efectuar login: " + t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
        // Unsuccessful responses carry no body
        if (response.body() == null) {
            Toast.makeText(context, "Algo correu mal ao efectuar login", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each token is written in its own edit and applied asynchronously, and both writes are
        // queued before finish runs.
        activity.prefs.edit().putString("BETANO_NAU_TOKEN", response.body().getToken()).apply();
        activity.prefs.edit().putString("BETANO_NAU_REFRESH_TOKEN", response.body().getRefreshToken()).apply();
        Toast.makeText(context, "Login efectuado com sucesso", Toast.LENGTH_SHORT).show();
        // The activity is closed only on this path, so a failed login leaves the login screen
        // open.
        activity.finish();
    }
}
