/*
 * Backs a HomeContract.HomeView with one request per public method. Each method reads the token
 * and, where needed, the user id from AppContext, calls one inspection API endpoint, and passes
 * the reply to a single view method once the view is confirmed attached. Failures handled here
 * dismiss loading first, then show a numeric code with the failure text through showMessage.
 * Several methods repeat CompanyHomePresenter's requests, such as the product-line list and the
 * alert-line config calls.
 */
package com.lordevo.inspection.ui.pcm.main.home;

import android.app.Activity;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.GetAllPowerDate;
import com.lordevo.inspection.bean.GetCompanyErrTrendInfo;
import com.lordevo.inspection.bean.GetCompanyInfo;
import com.lordevo.inspection.bean.GetCompanyTopNumData;
import com.lordevo.inspection.bean.GetLineDeviceStatusData;
import com.lordevo.inspection.bean.GetNotice;
import com.lordevo.inspection.bean.GetProductLineList;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.HashMap;

/**
 * Declares no fields; the inherited activity is handed to each ApiObserver.
 */
public class PowerHomePresenter extends BasePresenter<HomeContract.HomeView> implements HomeContract.HomePresenter{

    public PowerHomePresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void loadCompanyDetail(String companyId) {
        ApiObserver<GetProductLineList> observer = new ApiObserver<GetProductLineList>(activity, this) {
            @Override
            protected void onSuccess(GetProductLineList getProductLineList) {
                if (!isViewAttached()) {
                    return;
                }
                // getData() is passed on with no empty check. This is the same request as
                // CompanyHomePresenter.loadCompany.
                getView().showProductLines(getProductLineList.getData());
            }
        };
        observer.setDisposables(getDisposables());
        ApiClient.getInspectionApi().getProductLineList(AppContext.getInstance().getTokenString(), AppContext.getInstance().getTokenInfo().getId(), companyId)
                .compose(LifecycleTransformer.bindToLifecycle(this))
                .subscribe(observer);
    }

    @Override
    public void loadDeviceData(String flowUnitConfigId) {
        ApiObserver<GetCompanyInfo> observer = new ApiObserver<GetCompanyInfo>(activity, this) {
            @Override
            protected void onSuccess(GetCompanyInfo companyInfo) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showCompany(companyInfo.getData());
            }
        };
        // Loading is shown for the company info request. With no onFailure override, errors take
        // ApiObserver's own path.
        observer.setShowLoading(true);
        observer.setDisposables(getDisposables());
        ApiClient.getInspectionApi().getCompanyInfo(AppContext.getInstance().getTokenString(), flowUnitConfigId)
                .compose(LifecycleTransformer.bindToLifecycle(this))
                .subscribe(observer);
    }

    @Override
    public void refresh() {
        ApiObserver<GetNotice> observer = new ApiObserver<GetNotice>(activity, this) {
            @Override
            protected void onSuccess(GetNotice getNotice) {
                if (!isViewAttached()) {
                    return;
                }
                // Only the apk version and the update message reach showDeviceCount; no download
                // URL is passed, unlike the company and EPB variants.
                getView().showDeviceCount(getNotice.getData().getApkVersion(), getNotice.getData().getUpdateMessage());
            }
        };
        ApiClient.getInspectionApi().getFeedBackList(AppContext.getInstance().getTokenString())
                .compose(LifecycleTransformer.bindToLifecycle(this))
                .subscribe(observer);
    }

    @Override
    public void loadTrend(String companyId, String dateType) {
        ApiObserver<GetCompanyTopNumData> observer = new ApiObserver<GetCompanyTopNumData>(activity, this) {
            @Override
            protected void onSuccess(GetCompanyTopNumData data) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showTopNum(data.getData());
            }
        };
        observer.setDisposables(getDisposables());
        // companyId and dateType are passed as separate arguments, and the result reaches the view
        // through showTopNum.
        ApiClient.getInspectionApi().getRunningStatusStatistic(AppContext.getInstance().getTokenString(), companyId, dateType)
                .compose(LifecycleTransformer.bindToLifecycle(this))
                .subscribe(observer);

    }

    @Override
    public void loadStatistics(String companyId, String dateType) {
        // The dateType argument is sent under the key date, with the session user id as userId.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("companyId", companyId);
        params.put("date", dateType);
        params.put("userId", AppContext.getInstance().getTokenInfo().getId());
        ApiObserver<GetAllPowerDate> observer = new ApiObserver<GetAllPowerDate>(activity, this) {
            @Override
            protected void onSuccess(GetAllPowerDate powerData) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showPowerData(powerData.getData());
            }

            @Override
            protected void onFailure(String msg) {
                // Loading is dismissed before the attach check. Code 4356 and the failure text
                // then go to showMessage.
                super.dismissLoading();
                if (!isViewAttached()) {
                    return;
                }
                getView().showMessage(4356, msg);
            }
        };
        observer.setDisposables(getDisposables());
        ApiClient.getInspectionApi().countCompanyActivePower(AppContext.getInstance().getTokenString(), params)
                .compose(LifecycleTransformer.bindToLifecycle(this))
                .subscribe(observer);
    }

    @Override
    public void loadErrorList(String userId, String id, String date) {
        // Same map and endpoint as CompanyHomePresenter.loadDeviceTrend, with isTransit fixed at
        // "1".
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("configId", id);
        params.put("date", date);
        params.put("isTransit", "1");

        ApiObserver<GetLineDeviceStatusData> observer = new ApiObserver<GetLineDeviceStatusData>(activity, this) {
            @Override
            protected void onSuccess(GetLineDeviceStatusData getLineDeviceStatusData) {
                if (!isViewAttached()) {
                    return;
                }
                // A null reply, null data or an empty list each show 69640, so showDeviceStatus
                // only receives a non-empty list.
                if (getLineDeviceStatusData == null) {
                    getView().showMessageRes(69640);
                    return;
                }

                if (getLineDeviceStatusData.getData() == null) {
                    getView().showMessageRes(69640);
                    return;
                }
                if (getLineDeviceStatusData.getData().size() == 0) {
                    getView().showMessageRes(69640);
                    return;
                }

                getView().showDeviceStatus(getLineDeviceStatusData.getData());
            }

            @Override
            protected void onFailure(String error) {
                super.dismissLoading();
                if (!isViewAttached()) {
                    return;
                }
                getView().showMessage(4354, error);
            }
        };
        observer.setDisposables(getDisposables());
        ApiClient.getInspectionApi().getAlertLineConfigData(AppContext.getInstance().getTokenString(), params)
                .compose(LifecycleTransformer.bindToLifecycle(this))
                .subscribe(observer);
    }

    @Override
    public void loadWarnList(String companyId, int category, String date) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Concatenating with "" sends the int as text, so 2 becomes "2". companyId, date and the
        // session user id complete the map.
        params.put("category", category + "");
        params.put("companyId", companyId);
        params.put("date", date);
        params.put("userId", AppContext.getInstance().getTokenInfo().getId());
        ApiObserver<GetCompanyErrTrendInfo> observer = new ApiObserver<GetCompanyErrTrendInfo>(activity, this) {
            @Override
            protected void onSuccess(GetCompanyErrTrendInfo getCompanyInfo) {
                if (!isViewAttached()) {
                    return;
                }
                // The whole GetCompanyErrTrendInfo reply goes to showErrTrend, not just its data.
                getView().showErrTrend(getCompanyInfo);
            }

            @Override
            protected void onFailure(String msg) {
                super.dismissLoading();
                if (!isViewAttached()) {
                    return;
                }
                // After loading is dismissed, failures here are shown with code 4358.
                getView().showMessage(4358, msg);
            }
        };
        observer.setDisposables(getDisposables());
        ApiClient.getInspectionApi().getCompanyAbnormalTrend(AppContext.getInstance().getTokenString(), params)
                .compose(LifecycleTransformer.bindToLifecycle(this))
                .subscribe(observer);

    }
}
