/*
 * Request body for a login. It carries the Facebook id and token, or the Google id and tokens,
 * from a sign-in, plus the profile's email, name and photo. It only stores what the setters are
 * given, with no checks, so any field never set stays null.
 */
package acr.browser.betano.models;

/**
 * The body of a login request to the auth API.
 */
public class Auth {

    private String facebookId;
    private String facebookAuthToken;
    private String googleId;
    private String googleIdToken;
    private String googleAuthToken;
    private String email;
    private String name;
    private String photo;

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public void setFacebookAuthToken(String facebookAuthToken) {
        this.facebookAuthToken = facebookAuthToken;
    }

    public void setGoogleId(String googleId) {
        this.googleId = googleId;
    }

    public void setGoogleIdToken(String googleIdToken) {
        this.googleIdToken = googleIdToken;
    }

    public void setGoogleAuthToken(String googleAuthToken) {
        this.googleAuthToken = googleAuthToken;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
