package com.facebook;

/**
 * Stand-in for the Facebook SDK's login callback: cancel, error, success.
 */
public interface FacebookCallback<RESULT> {

    void onCancel();

    void onError(FacebookException error);

    void onSuccess(RESULT result);
}
