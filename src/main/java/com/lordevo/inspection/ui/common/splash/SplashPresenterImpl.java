/*
 * Sends the splash screen's three network requests through the inspection API and hands each
 * successful result to the matching SplashView callback. The company-info and system-resource
 * requests send the current token string from AppContext. Every callback first checks that the
 * view is still attached, so a response that arrives after the screen has gone is dropped.
 */
package com.lordevo.inspection.ui.common.splash;

import android.app.Activity;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.GetCompanyInfo;
import com.lordevo.inspection.bean.SystemResourceList;
import com.lordevo.inspection.bean.Token;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.HashMap;

public class SplashPresenterImpl extends BasePresenter<SplashContract.SplashView> implements SplashContract.SplashPresenter {

    public SplashPresenterImpl(Activity mContext) {
        super(mContext);
    }

    @Override
    public void login(String username, String password) {
        // Credentials go out as a username/password map. The password arrives already encrypted by
        // SplashActivity.
        HashMap<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        ApiObserver<Token> subscriber = new ApiObserver<Token>(activity,this) {
            @Override
            protected void onSuccess(Token data) {
                if (!isViewAttached()) return;
                getView().onTokenLoaded(data);
            }
        };
        // No progress dialog is shown for login, so the splash layout stays visible while it runs.
        subscriber.setShowProgress(false);
        ApiClient.getInspectionApi().login(params)
                .compose(LifecycleTransformer.create(this))
                .subscribe(subscriber);
    }

    @Override
    public void fetchCompanyInfo(String companyId) {
        ApiObserver<GetCompanyInfo> subscriber = new ApiObserver<GetCompanyInfo>(activity,this) {
            @Override
            protected void onSuccess(GetCompanyInfo data) {
                if (!isViewAttached()) return;
                getView().onCompanyLoaded(data.getData());
            }
        };
        // Unlike login, this request is given the presenter's progress dialog.
        subscriber.setProgressDialog(getProgressDialog());
        ApiClient.getInspectionApi()
                .getCompanyInfo(AppContext.getInstance().getTokenString(),companyId)
                .compose(LifecycleTransformer.create(this))
                .subscribe(subscriber);
    }

    @Override
    public void fetchSystemResources(String companyId) {
        ApiObserver<SystemResourceList> subscriber = new ApiObserver<SystemResourceList>(activity,this) {
            @Override
            protected void onSuccess(SystemResourceList data) {
                if (!isViewAttached()) return;

                // A null response, a null list and an empty list are handled the same way: each
                // reports message 69653. SplashActivity answers that message by sending the user
                // to the login screen.
                if (data==null) {
                    getView().showMessageRes(69653);
                    return;
                }

                if (data.getData()==null) {
                    getView().showMessageRes(69653);
                    return;
                }

                if (data.getData().size()==0) {
                    getView().showMessageRes(69653);
                    return;
                }

                getView().onSystemResourcesLoaded(data.getData());
            }
        };
        ApiClient.getInspectionApi().getServerList(AppContext.getInstance().getTokenString(), companyId)
                .compose(LifecycleTransformer.create(this))
                .subscribe(subscriber);
    }
}
