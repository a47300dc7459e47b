/*
 * Callback stages for loading a list: start, error text, completion and retry.
 */
package com.norvabex.baselib.callback;

public interface ListLoadCallback {

    void onStart();

    void onError(String msg);

    void onComplete();

    void onRetry();

}
