/*
 * Declares one Retrofit call that POSTs an Auth body to /auth/login with a fixed appKey header and
 * answers with an AuthResponse.
 */
package acr.browser.betano;

import acr.browser.betano.models.Auth;
import acr.browser.betano.models.AuthResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiService {

    @Headers("appKey: YOUR_APP_KEY")
    @POST("/auth/login")
    Call<AuthResponse> doPlainLogin(@Body Auth auth);
}
