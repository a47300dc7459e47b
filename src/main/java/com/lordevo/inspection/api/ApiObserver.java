/*
 * Base observer for requests whose replies come wrapped in BaseBean. onSubscribe either lets the
 * request run behind its loading indicators or, when there is no network, disposes it and answers
 * at once, from the SpUtils cache or with a network message. onNext sorts the reply into
 * onSuccess, onFailure or a return to the login screen, and onError turns the throwable into text
 * for onFailure. The indicators are a LoadingUtils dialog, a presenter's Dialog and an optional
 * loading view; dismissLoading closes them all, and onFailure also calls it. The flags are read in
 * onSubscribe, so they must be set before subscribing; the setters that only forward to another
 * setter are aliases.
 */
package com.lordevo.inspection.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.ui.common.login.LoginActivity;
import com.lordevo.inspection.util.KeyboardUtils;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.base.MessageView;
import com.norvabex.baselib.bean.BaseBean;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.net.ExceptionHandler;
import com.norvabex.baselib.utils.AppManager;
import com.norvabex.baselib.utils.LoadingUtils;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.utils.SpUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Unwraps BaseBean responses into onSuccess or onFailure, drives the loading dialog, and serves a
 * cached object when there is no network. SilentSubscriber is the same observer under its older name.
 */
public abstract class ApiObserver<T> implements Observer<BaseBean<T>> {
    private final static String TAG = "TAG--BaseObserver";
    /**
     * Serves as the Context for the network check, the cache read and the LoadingUtils dialog, and
     * is finished on a login timeout.
     */
    private Activity activity;
    private BasePresenter presenter;
    private Disposable disposable;
    /**
     * Off by default, so no dialog is shown until setShowLoading(true); loadingView is toggled
     * either way.
     */
    private boolean showLoading = false;
    /**
     * When set, dismissing the LoadingUtils dialog disposes the request; a presenter Dialog has no
     * such listener.
     */
    private boolean cancelOnDismiss = false;
    private String loadingMessage = "加载中";
    /**
     * Suppresses both dialogs for one request even when showLoading is on; loadingView is still
     * shown.
     */
    private boolean loadingSkipped = false;
    private boolean showError = true;
    /**
     * -1 means no cache; any other value is read offline under its decimal text as the SpUtils
     * key, e.g. 12 reads key "12".
     */
    private int cacheKey = -1;
    /**
     * The presenter's disposables: the request joins them, so it ends when the presenter's view
     * goes away.
     */
    private CompositeDisposable disposables;
    /**
     * A dialog of the presenter's own: shown instead of the LoadingUtils dialog, and dismissed
     * with it.
     */
    private Dialog loadingDialog;
    /**
     * Made visible when a request starts online, and set to GONE by dismissLoading.
     */
    private View loadingView;
    /**
     * Hidden when a request starts online, and shown by onFailure.
     */
    private View errorView;

    public ApiObserver(Activity context) {
        activity = context;
    }

    public ApiObserver(Activity context, BasePresenter presenter) {
        activity = context;
        this.presenter = presenter;
    }

    /**
     * The context must be an Activity; any other Context throws ClassCastException at this cast.
     */
    public ApiObserver(Context context, BasePresenter presenter) {
        this((Activity) context, presenter);
    }

    //子类实现
    protected abstract void onSuccess(T t);

    /**
     * Runs only on the online path, before the error view is hidden and the indicators are shown.
     */
    protected void onSubscribeStart(Disposable d) {
    }

    /**
     * A status of 0 means the head decides, tested in this order: a respContent mentioning token
     * verification forces a new login; respContent containing 成功, or respCode 0000000, is success;
     * codes 0000002, 0000003 and 0000011 give a wrong-account-or-password message; any other code
     * shows respContent. Any nonzero status shows getError().
     */
    @Override
    public void onNext(BaseBean<T> response) {
        if (showLoading)
            LoadingUtils.dismiss();

        try {
            if (response.getStatus() == 0) {
                if (response.getHead().getRespContent().contains("令牌验证")) {
                    onFailure("登录超时，请重新登录");
                    EventHelper.postThrottled(4098);
                    AppContext.getInstance().setToken(null);
                    SpUtils.put(activity, "ISAUTOLOGIN", true);
                    AppContext.getInstance().setJPushAlias(1101, "");
                    Intent it = new Intent(activity, LoginActivity.class);
                    it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(it);
                    // The calling activity is finished only when AppManager has a current activity
                    // whose class name does not contain LoginActivity; with no current activity it
                    // stays open.
                    if (AppManager.getInstance().currentActivity() != null)
                        if (!AppManager.getInstance().currentActivity().getClass().toString().contains("LoginActivity")) {
                            activity.finish();
                        }
                } else if (response.getHead().getRespContent().contains("成功")) {
                    dismissLoading();
                    onSuccess(response.getBody());
                } else if (TextUtils.equals("0000000", response.getHead().getRespCode())) {
                    dismissLoading();
                    onSuccess(response.getBody());
                } else if (TextUtils.equals("0000002", response.getHead().getRespCode()) || TextUtils.equals("0000003", response.getHead().getRespCode()) || TextUtils.equals("0000011", response.getHead().getRespCode())) {
                    onFailure("账号或密码错误");
                } else {
                    onFailure(response.getHead().getRespContent());
                }
            } else {
                onFailure(response.getError());
            }
        } catch (Exception e) {
            // Exceptions thrown inside onSuccess land here as well, for example from a null head
            // or body, so a subclass error is shown through onFailure with its message.
            e.printStackTrace();
            onFailure(e.getMessage());
        }
    }

    public void setLoadingSkipped(boolean loadingSkipped) {
        this.loadingSkipped = loadingSkipped;
    }

    public boolean isCancelOnDismiss() {
        return cancelOnDismiss;
    }

    public boolean isLoadingSkipped() {
        return loadingSkipped;
    }

    public boolean isShowError() {
        return showError;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    /**
     * Called from several paths, sometimes more than once for one reply, so every step checks its
     * own state first.
     */
    protected void dismissLoading() {
        if (showLoading)
            LoadingUtils.dismiss();
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        if (loadingView != null)
            loadingView.setVisibility(View.GONE);
        // The presenter's view must implement MessageView, or this cast throws.
        if (presenter != null && presenter.isViewAttached())
            ((MessageView) presenter.getView()).hideMessage();
    }

    @Override
    public void onComplete() {
        // The check makes a second call harmless and skips a disposable that onSubscribe never
        // received.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Without network the text is always 请检查您的网络; otherwise ExceptionHandler maps the
        // throwable, and an empty result skips onFailure.
        e.printStackTrace();
        if (showLoading)
            LoadingUtils.dismiss();
        String errorMsg;
        if (!KeyboardUtils.isNetworkConnected(this.activity)) {
            errorMsg = "请检查您的网络";
        } else {
            errorMsg = ExceptionHandler.handleException(e);
        }
        if (!errorMsg.isEmpty()) {
            try {
                onFailure(errorMsg);
            } catch (Exception e1) {
                // If a subclass's onFailure throws, it is called once more with that exception's
                // message.
                e1.printStackTrace();
                onFailure(e1.getMessage());
            }
        }
        // Runs even when onFailure was skipped because the message was empty.
        dismissLoading();
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Joining the presenter's disposables happens before the network check, so the request is
        // tracked on both paths.
        disposable = d;
        if (disposables != null)
            disposables.add(d);

        // Offline, the request is disposed before it can run and the answer comes from here: with
        // a cache key, the object stored under it is passed to onSuccess; without one, or if the
        // read or onSuccess throws, onFailure shows 请检查您的网络.
        if (!KeyboardUtils.isNetworkConnected(this.activity)) {
            //无网络时，有缓存key则读取缓存
            try {
                if (getCacheKey() != -1) {
                    if (disposable != null && !disposable.isDisposed())
                        disposable.dispose();
                    // The cast to T is unchecked; a stored object of another type fails inside the
                    // subclass's onSuccess and ends in the catch below.
                    onSuccess((T) SpUtils.getObject(this.activity, getCacheKey() + ""));
                } else {
                    if (disposable != null && !disposable.isDisposed())
                        disposable.dispose();
                    onFailure("请检查您的网络");
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (disposable != null && !disposable.isDisposed())
                    disposable.dispose();
                onFailure("请检查您的网络");
            }
            dismissLoading();
        } else {
            onSubscribeStart(d);
            if (errorView != null)
                errorView.setVisibility(View.GONE);
            if (loadingView != null)
                loadingView.setVisibility(View.VISIBLE);
            // A presenter Dialog takes the place of the LoadingUtils dialog, and loadingSkipped
            // suppresses both.
            if (!loadingSkipped && showLoading && loadingDialog != null) {
                loadingDialog.show();
            } else if (!loadingSkipped && showLoading) {
                if (cancelOnDismiss) {
                    LoadingUtils.show(this.activity, loadingMessage, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // The dismiss listener acts only while d is live: it disposes the
                            // request and then closes the remaining indicators.
                            if (d != null && !d.isDisposed()) {
                                d.dispose();
                                dismissLoading();
                                LogUtils.d("onDismiss-BaseObserver-dispose");
                            }
                        }
                    });
                } else {
                    LoadingUtils.show(this.activity, loadingMessage);
                }
            }
        }
    }

    public String getLoadingMessage() {
        return loadingMessage;
    }

    public void setShowError(boolean showError) {
        this.showError = showError;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void setLoadingMessage(String loadingMessage) {
        this.loadingMessage = loadingMessage;
    }

    /**
     * Default failure handling shows errorView, passes the text to the attached view's
     * showMessage, and closes the loading indicators; an override that skips super loses all
     * three.
     */
    protected void onFailure(String error) {
        if (errorView != null)
            errorView.setVisibility(View.VISIBLE);
        if (presenter != null && presenter.isViewAttached())
            ((MessageView) presenter.getView()).showMessage(error);
        dismissLoading();
    }

    public void setCancelOnDismiss(boolean cancelOnDismiss) {
        this.cancelOnDismiss = cancelOnDismiss;
    }

    public int getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(int cacheKey) {
        this.cacheKey = cacheKey;
    }

    /**
     * Must be called before subscribing: onSubscribe adds the disposable only when this is already
     * set.
     */
    public void setDisposables(CompositeDisposable disposables) {
        this.disposables = disposables;
    }

    public void setCompositeDisposable(CompositeDisposable disposables) {
        setDisposables(disposables);
    }

    public void setLifecycle(CompositeDisposable disposables) {
        setDisposables(disposables);
    }

    public void setLoadingDialog(Dialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    public void setDialog(Dialog dialog) {
        setLoadingDialog(dialog);
    }

    public void setProgressDialog(Dialog dialog) {
        setLoadingDialog(dialog);
    }

    public void setLoading(Dialog dialog) {
        setLoadingDialog(dialog);
    }

    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
    }

    public void setErrorView(View errorView) {
        this.errorView = errorView;
    }

    /**
     * Overloads setLoading(Dialog): this boolean form sets showLoading, while the Dialog form sets
     * the presenter Dialog.
     */
    public void setLoading(boolean showLoading) {
        setShowLoading(showLoading);
    }

    public void showLoading(boolean showLoading) {
        setShowLoading(showLoading);
    }

    public void setShowProgress(boolean showLoading) {
        setShowLoading(showLoading);
    }

    public void setShowDialog(boolean showLoading) {
        setShowLoading(showLoading);
    }

    public void setCancelable(boolean cancelable) {
        setCancelOnDismiss(cancelable);
    }

    /**
     * A list being pulled to refresh shows its own header, so the loading dialog is skipped.
     */
    public void setRefreshing(boolean refreshing) {
        setLoadingSkipped(refreshing);
    }

    public void setRefreshMode(boolean refreshMode) {
        setLoadingSkipped(refreshMode);
    }

    public void setFinishRefresh(boolean finishRefresh) {
        setLoadingSkipped(finishRefresh);
    }

    public void setHideLoading(boolean hideLoading) {
        setLoadingSkipped(hideLoading);
    }

    public void setShowErrorToast(boolean showError) {
        setShowError(showError);
    }

    public void setMessage(String message) {
        setLoadingMessage(message);
    }

    /**
     * Keeps the current message when tag is null or empty, whereas setMessage stores any value.
     */
    public void setLoadingTag(String tag) {
        if (!TextUtils.isEmpty(tag))
            setLoadingMessage(tag);
    }

    public void setTag(String tag) {
        setLoadingTag(tag);
    }
}
