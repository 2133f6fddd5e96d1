package com.google.android.material.bottomnavigation;

import android.content.Intent;

/**
 * Stand-in for the Facebook SDK's callback manager type.
 */
public interface e_2 {

    boolean a(int requestCode, int resultCode, Intent data);
}
