/*
 * Turns each login-screen request into one network call and hands the parsed response to the
 * attached view. Every method follows the same pattern. It builds an ApiObserver whose onSuccess
 * first checks that the view is still attached, then pipes the API observable through
 * LifecycleTransformer.bind(this) before subscribing. getCompanyInfo and getSystemResources send
 * the token string held by AppContext, so they depend on a login result having been stored there
 * first. getChildUrl instead calls UrlApiHelper.reset with the root URL before using getUrlApi().
 */
package com.lordevo.inspection.ui.common.login;

import android.app.Activity;
import android.text.TextUtils;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.api.UrlApiHelper;
import com.lordevo.inspection.bean.GetChildUrl;
import com.lordevo.inspection.bean.GetCompanyInfo;
import com.lordevo.inspection.bean.SystemResourceList;
import com.lordevo.inspection.bean.Token;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.bean.BaseBoolData;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.HashMap;

public class LoginPresenter extends BasePresenter<LoginContract.LoginView>
        implements LoginContract.LoginActions {

    public LoginPresenter(Activity activity) {
        super(activity);
    }


    @Override
    public void login(final String username, final String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        // The fixed system value "1" goes with every password login, and loginByPhone sends the
        // same value.
        params.put("system", "1");

        ApiObserver<Token> observer = new ApiObserver<Token>(activity, this) {
            @Override
            protected void onSuccess(Token bean) {
                // A response can arrive after the view has gone; returning here skips the callback
                // in that case.
                if (!isViewAttached()) {
                    return;
                }
                getView().onLoginSuccess(bean);
            }
        };
        ApiClient.getInspectionApi().login(params)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(observer);
    }

    @Override
    public void getCompanyInfo(String companyId) {
        ApiObserver<GetCompanyInfo> observer = new ApiObserver<GetCompanyInfo>(activity, this) {
            @Override
            protected void onSuccess(GetCompanyInfo bean) {
                if (!isViewAttached()) {
                    return;
                }
                getView().onCompanyInfo(bean.getData());
            }
        };
        // Only this request copies the presenter's isCancelable() onto its observer.
        observer.setCancelable(isCancelable());
        // The token string is read from AppContext, which PWDLoginFragment fills in onLoginSuccess
        // before it calls this method.
        ApiClient.getInspectionApi().getCompanyInfo(AppContext.getInstance().getTokenString(), companyId)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(observer);
    }

    @Override
    public void getChildUrl(String username, final String password) {
        ApiObserver<GetChildUrl> observer = new ApiObserver<GetChildUrl>(activity, this) {
            @Override
            protected void onSuccess(GetChildUrl bean) {
                if (!isViewAttached()) {
                    return;
                }
                // A null body, null data and an empty address all end in the same
                // showMessageRes(69670), so onChildUrl only ever receives a non-empty address.
                // PWDLoginFragment shows an account-not-found toast for that code.
                if (bean == null) {
                    getView().showMessageRes(69670);
                } else {
                    if (bean.getData() == null) {
                        getView().showMessageRes(69670);
                    } else {
                        if (TextUtils.isEmpty(bean.getData().getAddress())) {
                            getView().showMessageRes(69670);
                        } else {
                            // The username and password are passed back unchanged so the view can
                            // log in again without asking. The password here is still plain, and
                            // onChildUrl encrypts it.
                            getView().onChildUrl(bean.getData().getAddress(), username, password);
                        }
                    }
                }
            }
        };
        // reset runs before getUrlApi(), so the lookup is built from the root URL held in
        // AppContext.
        UrlApiHelper.reset(AppContext.getInstance().getRootUrl());
        // Only this request and sendSmsCode turn on the observer's own loading display. Password
        // login relies on LoadingUtils shown by the fragment instead.
        observer.showLoading(true);
        UrlApiHelper.getUrlApi().getChildUrl(username)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(observer);
    }

    @Override
    public void loginByPhone(String phone, String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("system", "1");

        ApiObserver<Token> observer = new ApiObserver<Token>(activity, this) {
            @Override
            protected void onSuccess(Token bean) {
                if (!isViewAttached()) {
                    return;
                }
                getView().onLoginSuccess(bean);
            }
        };

        // The result is the same Token type as password login and goes to the same onLoginSuccess,
        // so the view cannot tell which path produced it.
        ApiClient.getInspectionApi().loginWithCode(params)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(observer);
    }

    @Override
    public void sendSmsCode(String phone) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", "1");

        ApiObserver<BaseBoolData> observer = new ApiObserver<BaseBoolData>(activity, this) {
            @Override
            protected void onSuccess(BaseBoolData bean) {
                if (!isViewAttached()) {
                    return;
                }
                // The BaseBoolData body is not inspected; any response reaching onSuccess counts
                // as the code having been sent.
                getView().onSmsSent();
            }
        };
        observer.showLoading(true);
        ApiClient.getInspectionApi().getSmsCode(params)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(observer);
    }

    @Override
    public void getSystemResources(String magId) {
        ApiObserver<SystemResourceList> observer = new ApiObserver<SystemResourceList>(activity, this) {
            @Override
            protected void onSuccess(SystemResourceList bean) {
                if (!isViewAttached()) {
                    return;
                }
                // A null body, null data and an empty list all map to showMessageRes(69653), so
                // onSystemResources is only reached with at least one entry. The fragment answers
                // that code with a no-system-configured toast.
                if (bean == null) {
                    getView().showMessageRes(69653);
                } else {
                    if (bean.getData() == null) {
                        getView().showMessageRes(69653);
                    } else {
                        if (bean.getData().size() == 0) {
                            getView().showMessageRes(69653);
                        } else {
                            getView().onSystemResources(bean.getData());
                        }
                    }
                }
            }
        };
        // magId is passed through unchanged to getServerList alongside the stored token string.
        ApiClient.getInspectionApi().getServerList(AppContext.getInstance().getTokenString(), magId)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(observer);
    }
}
