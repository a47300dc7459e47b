package com.norvabex.baselib.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.norvabex.baselib.dialog.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Keeps the view and the activity, tells whether the view is attached, and owns the disposables
 * of the requests it starts: detaching the view disposes them, so no reply reaches a gone screen.
 */
public class BasePresenter<V extends MessageView> implements BaseView {

    protected Activity activity;
    protected Activity mActivity;
    protected Context mContext;

    private V view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Dialog loadingDialog;

    /**
     * The screens flag a pull-to-refresh (or a load that differs from the first one) under several
     * names, and the presenters read it back under others; all of them are this one flag.
     */
    private boolean refreshing;

    public BasePresenter(Activity activity) {
        this.activity = activity;
        this.mActivity = activity;
        this.mContext = activity;
    }

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        disposables.dispose();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public CompositeDisposable getDisposables() {
        return disposables;
    }

    public CompositeDisposable getCompositeDisposable() {
        return disposables;
    }

    public CompositeDisposable getLifecycle() {
        return disposables;
    }

    public CompositeDisposable getLifecycleProvider() {
        return disposables;
    }

    /**
     * The presenter's own loading dialog, made on first use for its activity.
     */
    public Dialog getLoadingDialog() {
        if (loadingDialog == null && activity != null) {
            loadingDialog = new LoadingDialog(activity, null);
        }
        return loadingDialog;
    }

    public Dialog getDialog() {
        return getLoadingDialog();
    }

    public Dialog getProgressDialog() {
        return getLoadingDialog();
    }

    public Dialog getLoading() {
        return getLoadingDialog();
    }

    /**
     * The presenter has no views of its own: null lets the observer use its defaults.
     */
    public View getLoadingView() {
        return null;
    }

    public View getErrorView() {
        return null;
    }

    public String getLoadingTag() {
        return null;
    }

    public String getTag() {
        return null;
    }

    public boolean isShowError() {
        return true;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public void setPullRefresh(boolean pullRefresh) {
        setRefreshing(pullRefresh);
    }

    public void setRefresh(boolean refresh) {
        setRefreshing(refresh);
    }

    public void refresh(boolean refresh) {
        setRefreshing(refresh);
    }

    public void setRefreshMode(boolean refreshMode) {
        setRefreshing(refreshMode);
    }

    public void setHideLoading(boolean hideLoading) {
        setRefreshing(hideLoading);
    }

    public void setShowLoading(boolean showLoading) {
        setRefreshing(showLoading);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isRefreshMode() {
        return refreshing;
    }

    public boolean getRefreshMode() {
        return refreshing;
    }

    public boolean isHideLoading() {
        return refreshing;
    }

    public boolean isShowLoading() {
        return refreshing;
    }

    public boolean isCancelable() {
        return refreshing;
    }

    @Override
    public void setLoading(boolean pullToRefresh) {
        setRefreshing(pullToRefresh);
    }

    @Override
    public boolean isLoading() {
        return refreshing;
    }

    @Override
    public void setCancelable(boolean flag) {
        setRefreshing(flag);
    }

    @Override
    public void addDisposable(CompositeDisposable compositeDisposable) {
        disposables.add(compositeDisposable);
    }

    @Override
    public void clearDisposables() {
        disposables.clear();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }
}
