package com.facebook;

/**
 * Stand-in for the Facebook SDK's sign-in error.
 */
public class t extends RuntimeException {

    public t(String message) {
        super(message);
    }
}
