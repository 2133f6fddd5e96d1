package androidx.core.content.a;

import com.facebook.AccessToken;

/**
 * Stand-in for the Facebook SDK's login result.
 */
public final class c_2 {

    private final AccessToken token;

    public c_2(AccessToken token) {
        this.token = token;
    }

    public AccessToken a() {
        return token;
    }
}
