package acr.browser.betano.models;

/**
 * The auth API's answer to a login.
 */
public class AuthResponse {

    private String token;
    private String refreshToken;

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
