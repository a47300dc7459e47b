/*
 * Callback contract: notify start, then either failure text or a typed result.
 */
package com.norvabex.baselib.callback;

public interface ApiCallback<T> {

    void onStart();

    void onError(String message);

    void onSuccess(T t);
}
