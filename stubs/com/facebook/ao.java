package com.facebook;

import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's profile request callback.
 */
public interface ao {

    void a(JSONObject object);
}
