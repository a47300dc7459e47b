package com.norvabex.baselib.net;

import com.norvabex.baselib.base.BasePresenter;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request off the main thread, delivers its reply on it, and ties it to the presenter:
 * the subscription joins the presenter's disposables, which go when its view detaches. The
 * callers reach it under several names.
 */
public class LifecycleTransformer {

    public static <T> ObservableTransformer<T, T> bind(BasePresenter presenter) {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(presenter.getDisposables()::add);
    }

    public static <T> ObservableTransformer<T, T> bindToLifecycle(BasePresenter presenter) {
        return bind(presenter);
    }

    public static <T> ObservableTransformer<T, T> bindLifecycle(BasePresenter presenter) {
        return bind(presenter);
    }

    public static <T> ObservableTransformer<T, T> bindTo(BasePresenter presenter) {
        return bind(presenter);
    }

    public static <T> ObservableTransformer<T, T> create(BasePresenter presenter) {
        return bind(presenter);
    }
}
