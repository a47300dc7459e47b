package com.lordevo.inspection.api;

import android.app.Activity;

import com.norvabex.baselib.base.BasePresenter;

/**
 * The older name of ApiObserver, which holds the whole behaviour.
 */
public abstract class SilentSubscriber<T> extends ApiObserver<T> {

    public SilentSubscriber(Activity context) {
        super(context);
    }

    public SilentSubscriber(Activity context, BasePresenter presenter) {
        super(context, presenter);
    }
}
