/*
 * Contract for a screen that tracks its loading state, whether it can be cancelled, and RxJava
 * subscriptions held in a CompositeDisposable.
 */
package com.norvabex.baselib.base;

public interface BaseView {

    void addDisposable(io.reactivex.disposables.CompositeDisposable compositeDisposable);

    void setLoading(boolean pullToRefresh);

    boolean isLoading();

    void clearDisposables();

    void setCancelable(boolean flag);

    boolean isDisposed();

}
