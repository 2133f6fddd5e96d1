package androidx.core.app;

import com.facebook.t;

/**
 * Stand-in for the Facebook SDK's login callback: cancel, error, success.
 */
public interface d_2 {

    void a();

    void a(t error);

    void a(Object result);
}
