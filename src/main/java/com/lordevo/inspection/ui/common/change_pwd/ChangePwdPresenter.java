/*
 * Runs the change-password screen's network calls and reports success back to the view. Each
 * method builds an ApiObserver and subscribes it to an API call. In onSuccess it first checks
 * isViewAttached, since a response can arrive after the view has gone. changePassword expects
 * passwords already encrypted by the caller, whereas resetPassword encrypts the plain password
 * itself.
 */
package com.lordevo.inspection.ui.common.change_pwd;

import android.app.Activity;
import android.text.TextUtils;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.api.UrlApiHelper;
import com.lordevo.inspection.bean.GetChildUrl;
import com.lordevo.inspection.bean.Token;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.bean.BaseBoolData;
import com.norvabex.baselib.net.LifecycleTransformer;
import com.norvabex.baselib.utils.EncryptUtils;

import java.util.HashMap;

public class ChangePwdPresenter extends BasePresenter<ChangePwdContract.ViewContract> implements ChangePwdContract.PresenterContract {
    public ChangePwdPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void fetchChildUrl(final String params, final String phone) {
        // A null response, null data or an empty address all show the same message resource. Only
        // a non-empty address reaches onChildUrlLoaded, with params passed on as its type
        // argument.
        ApiObserver<GetChildUrl> url = new ApiObserver<GetChildUrl>(activity, this) {
            @Override
            protected void onSuccess(GetChildUrl getChildUrl) {
                if (!isViewAttached())
                    return;
                if (getChildUrl == null) {
                    getView().showMessageRes(69670);
                } else {
                    if (getChildUrl.getData() == null) {
                        getView().showMessageRes(69670);
                    } else {
                        if (TextUtils.isEmpty(getChildUrl.getData().getAddress())) {
                            getView().showMessageRes(69670);
                        } else {
                            getView().onChildUrlLoaded(getChildUrl.getData().getAddress(), params, phone);
                        }
                    }
                }
            }
        };
        // The URL helper is reset to the current root URL before each lookup, so the call targets
        // the root address set at that moment.
        UrlApiHelper.reset(AppContext.getInstance().getRootUrl());
        url.setShowLoading(true);
        UrlApiHelper.getUrlApi().getChildUrl(params).compose(LifecycleTransformer.bind(this)).subscribe(url);
    }

    @Override
    public void changePassword(String userId, String oldPwd, String newPwd) {
        // The map keys are the fields the modify-password call sends; the token string goes
        // separately as the first argument.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("oldPwd", oldPwd);
        params.put("newPwd", newPwd);
        ApiObserver<Token> observer = new ApiObserver<Token>(activity, this) {
            @Override
            protected void onSuccess(Token result) {
                if (!isViewAttached())
                    return;
                getView().onPasswordChanged();
            }
        };
        observer.setShowLoading(true);
        ApiClient.getInspectionApi().modifyPassword(AppContext.getInstance().getTokenString(), params).compose(LifecycleTransformer.bind(this)).subscribe(observer);
    }

    @Override
    public void sendSmsCode(String phone) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        // Type is sent as the fixed string 2; this call and resetPassword do not turn on the
        // loading indicator.
        params.put("type", "2");
        ApiObserver<BaseBoolData> observer = new ApiObserver<BaseBoolData>(activity, this) {
            @Override
            protected void onSuccess(BaseBoolData result) {
                if (!isViewAttached())
                    return;
                getView().onCodeSent();
            }
        };
        ApiClient.getInspectionApi().getSmsCode(params).compose(LifecycleTransformer.bind(this)).subscribe(observer);
    }

    @Override
    public void resetPassword(String phone, String code, String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        // Only the password is encrypted, while phone and code go as given. Success is reported
        // through the same onPasswordChanged callback as a normal change.
        params.put("password", EncryptUtils.encrypt(password));
        ApiObserver<Token> observer = new ApiObserver<Token>(activity, this) {
            @Override
            protected void onSuccess(Token result) {
                if (!isViewAttached())
                    return;
                getView().onPasswordChanged();
            }
        };
        ApiClient.getInspectionApi().modifyPasswordByCode(params).compose(LifecycleTransformer.bind(this)).subscribe(observer);
    }
}
