/*
 * Loads the data for a company home screen and hands it to a MapContract.MapView2. Each public
 * method builds its request from its arguments and from the session in AppContext, then calls one
 * inspection API endpoint with the current token. An anonymous ApiObserver receives the reply. Its
 * onSuccess first confirms the view is still attached, then either passes the data to one view
 * method or, for list replies, shows a fixed message when the reply, its data or its list is null
 * or empty. Every request is bound to the presenter's lifecycle, and the presenter keeps no fields
 * of its own between calls, so each method stands alone.
 */
package com.lordevo.inspection.ui.pcm.main.home;

import android.app.Activity;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.CompanyImageList;
import com.lordevo.inspection.bean.Device3DBean;
import com.lordevo.inspection.bean.GetCompanyInfo;
import com.lordevo.inspection.bean.GetCompanyTopNumData;
import com.lordevo.inspection.bean.GetLineDeviceStatusData;
import com.lordevo.inspection.bean.GetNotice;
import com.lordevo.inspection.bean.GetProductLineList;
import com.lordevo.inspection.bean.TrendData;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.HashMap;
import java.util.List;

/**
 * The `activity` given to each ApiObserver below is inherited from BasePresenter, and the view is
 * reached only through getView() after an isViewAttached() check.
 */
public class CompanyHomePresenter extends BasePresenter<MapContract.MapView2> implements MapContract.MapPresenter {


    public CompanyHomePresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void loadCompanyImages(String businessUnitId) {
        // Needs no parameter map: only the token and businessUnitId are sent to the plane image
        // list endpoint.
        ApiObserver<CompanyImageList> observer = new ApiObserver<CompanyImageList>(activity, this) {
            @Override
            protected void onSuccess(CompanyImageList companyImageList) {
                // The reply arrives asynchronously, possibly after the screen has gone, so no view
                // call is made once the view has detached; every callback in this document opens
                // with the same guard.
                if (!isViewAttached()) {
                    return;
                }
                // The three checks run in this order so that getData() is never called on a null
                // reply and size() is never called on a null list. All three cases show the same
                // message 69680. For example, a reply whose data is an empty list passes the first
                // two checks and stops at the third.
                if (companyImageList == null) {
                    getView().showMessageRes(69680);
                    return;
                }

                if (companyImageList.getData() == null) {
                    getView().showMessageRes(69680);
                    return;
                }

                if (companyImageList.getData().size() == 0) {
                    getView().showMessageRes(69680);
                    return;
                }

                getView().showCompanyImages(companyImageList.getData());
            }

            @Override
            protected void onFailure(String s) {
                // dismissLoading runs before the attach check, so loading is dismissed even when
                // no view remains to show the error. When the view is attached, the error is shown
                // with code 4360 and the text passed to onFailure.
                super.dismissLoading();
                if (!isViewAttached()) {
                    return;
                }
                getView().showError(4360, s);
            }
        };
        // The disposables are handed over before subscribe below, because subscribing is the point
        // at which the observer starts receiving events.
        observer.setDisposables(getDisposables());
        // The token string is the first argument on every API call in this class. compose applies
        // the lifecycle binding to the request stream before the observer subscribes.
        ApiClient.getInspectionApi().getPlaneImageList(AppContext.getInstance().getTokenString(), businessUnitId)
                .compose(LifecycleTransformer.bindToLifecycle(this))
                .subscribe(observer);
    }

    @Override
    public void loadPageData(int dateType, String flowUnitConfigId) {
        // The map carries the session user id as loginUserId, the date type as day, and
        // flowUnitConfigId under the key companyId. For example, dateType 7 with id "A1" sends
        // day="7" and companyId="A1".
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("loginUserId", AppContext.getInstance().getTokenInfo().getId());
        // Concatenating with "" turns the int into its decimal text, so 30 is sent as "30".
        params.put("day", dateType + "");
        params.put("companyId", flowUnitConfigId);
        ApiObserver<List<TrendData>> observer = new ApiObserver<List<TrendData>>(activity, this) {
            @Override
            protected void onSuccess(List<TrendData> statBeans) {
                if (!isViewAttached()) {
                    return;
                }
                // A null or empty trend list shows message 69681 instead of calling showTrend, so
                // showTrend only ever receives a non-empty list.
                if (statBeans == null) {
                    getView().showMessageRes(69681);
                    return;
                }

                if (statBeans.size() == 0) {

                    getView().showMessageRes(69681);
                    return;
                }

                getView().showTrend(statBeans);
            }
        };
        // This loader asks the observer to show loading. It has no onFailure override, so a
        // failure is handled by ApiObserver's own onFailure.
        observer.setShowLoading(true);
        observer.setDisposables(getDisposables());
        ApiClient.getInspectionApi().getCompanyExceptionTrend(AppContext.getInstance().getTokenString(), params)
                .compose(LifecycleTransformer.bindToLifecycle(this))
                .subscribe(observer);

    }

    @Override
    public void loadDeviceList(String flowUnitConfigId) {
        // The company info reply is unwrapped with getData() and passed to showCompany as one
        // object; no empty-list message applies here.
        ApiObserver<GetCompanyInfo> observer = new ApiObserver<GetCompanyInfo>(activity, this) {
            @Override
            protected void onSuccess(GetCompanyInfo companyInfo) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showCompany(companyInfo.getData());
            }
        };
        observer.setShowLoading(true);
        observer.setDisposables(getDisposables());
        ApiClient.getInspectionApi().getCompanyInfo(AppContext.getInstance().getTokenString(), flowUnitConfigId)
                .compose(LifecycleTransformer.bindToLifecycle(this))
                .subscribe(observer);
    }

    /**
     * 获取app版本信息
     */
    @Override
    public void refresh() {
        // The reply's data supplies the apk version, the update message and the company apk URL,
        // which reach showDeviceInfo in that order.
        ApiObserver<GetNotice> observer = new ApiObserver<GetNotice>(activity, this) {
            @Override
            protected void onSuccess(GetNotice getNotice) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showDeviceInfo(getNotice.getData().getApkVersion(), getNotice.getData().getUpdateMessage(), getNotice.getData().getCompanyApkUrl());
            }
        };
        // No loading flag is set for this call; the version request runs without the observer's
        // loading indicator.
        ApiClient.getInspectionApi().getFeedBackList(AppContext.getInstance().getTokenString())
                .compose(LifecycleTransformer.bindToLifecycle(this))
                .subscribe(observer);
    }

    @Override
    public void loadProductLines(String flowUnitConfigId, String companyId) {
        // Argument names and keys cross here: companyId goes under lineId and flowUnitConfigId
        // under companyId, with showData fixed at "1". For example, a call with ("F9", "L2") sends
        // lineId=L2 and companyId=F9.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("lineId", companyId);
        params.put("companyId", flowUnitConfigId);
        params.put("showData", "1");
        params.put("loginUserId", AppContext.getInstance().getTokenInfo().getId());
        ApiObserver<Device3DBean> observer = new ApiObserver<Device3DBean>(activity, this) {
            @Override
            protected void onSuccess(Device3DBean device3DBean) {
                if (!isViewAttached()) {
                    return;
                }
                // This bean exposes its items through getList() rather than getData(). A null
                // reply, a null list or an empty list all end at message 69689, so show3DDevices
                // only gets a non-empty list.
                if (device3DBean == null) {
                    getView().showMessageRes(69689);
                    return;
                }
                if (device3DBean.getList() == null) {
                    getView().showMessageRes(69689);
                    return;
                }

                if (device3DBean.getList().size() == 0) {
                    getView().showMessageRes(69689);
                    return;
                }
                getView().show3DDevices(device3DBean.getList());
            }

            @Override
            protected void onFailure(String error) {
                // As in loadCompanyImages, loading is dismissed first, and the error is then shown
                // with its own code 4361.
                super.dismissLoading();
                if (!isViewAttached()) {
                    return;
                }
                getView().showError(4361, error);
            }
        };
        observer.setDisposables(getDisposables());
        observer.setShowLoading(true);
        ApiClient.getInspectionApi().getPictureDetail(AppContext.getInstance().getTokenString(), params)
                .compose(LifecycleTransformer.bindToLifecycle(this))
                .subscribe(observer);

    }

    @Override
    public void loadTopNum(String flowUnitConfigId, String companyId) {
        // The first argument is sent as loginUserId and the second as companyId. The result goes
        // to showTopNum without the list checks used by other loaders.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("loginUserId", flowUnitConfigId);
        params.put("companyId", companyId);

        ApiObserver<GetCompanyTopNumData> observer = new ApiObserver<GetCompanyTopNumData>(activity, this) {
            @Override
            protected void onSuccess(GetCompanyTopNumData getCompanyTopNumData) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showTopNum(getCompanyTopNumData.getData());
            }
        };
        observer.setShowLoading(true);
        observer.setDisposables(getDisposables());
        ApiClient.getInspectionApi().getCompanyTopNumData(AppContext.getInstance().getTokenString(), params)
                .compose(LifecycleTransformer.bindToLifecycle(this))
                .subscribe(observer);

    }

    @Override
    public void loadDeviceStatus(String userId, String date) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The userId argument is sent as userId, and the date argument is sent under the key
        // companyId.
        params.put("userId", userId);
        params.put("companyId", date);
        ApiObserver<GetProductLineList> observer = new ApiObserver<GetProductLineList>(activity, this) {
            @Override
            protected void onSuccess(GetProductLineList getProductLineList) {
                if (!isViewAttached()) {
                    return;
                }
                // A missing or empty product-line list shows 69728; otherwise showProductLineStats
                // receives the list.
                if (getProductLineList == null) {
                    getView().showMessageRes(69728);
                    return;
                }

                if (getProductLineList.getData() == null) {
                    getView().showMessageRes(69728);
                    return;
                }

                if (getProductLineList.getData().size() == 0) {
                    getView().showMessageRes(69728);
                    return;
                }
                getView().showProductLineStats(getProductLineList.getData());
            }

            @Override
            protected void onFailure(String error) {
                // This override only dismisses loading, so whether or not the view is attached, no
                // error text reaches the view from this request.
                super.dismissLoading();
                if (!isViewAttached()) {
                    return;
                }
            }
        };
        observer.setDisposables(getDisposables());
        ApiClient.getInspectionApi().getProductLineData(AppContext.getInstance().getTokenString(), params)
                .compose(LifecycleTransformer.bindToLifecycle(this))
                .subscribe(observer);
    }

    @Override
    public void loadCompany(String companyId) {
        // The user id from the token info and companyId are passed as separate arguments rather
        // than in a map. getData() goes straight to showProductLines.
        // PowerHomePresenter.loadCompanyDetail makes the same request.
        ApiObserver<GetProductLineList> observer = new ApiObserver<GetProductLineList>(activity, this) {
            @Override
            protected void onSuccess(GetProductLineList getProductLineList) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showProductLines(getProductLineList.getData());
            }
        };
        observer.setDisposables(getDisposables());
        ApiClient.getInspectionApi().getProductLineList(AppContext.getInstance().getTokenString(), AppContext.getInstance().getTokenInfo().getId(), companyId)
                .compose(LifecycleTransformer.bindToLifecycle(this))
                .subscribe(observer);
    }


    @Override
    public void loadOnlineDevices(String flowUnitConfigId, String companyId, String date) {
        // userId, configId and date come from the three arguments in order, and isTransit is fixed
        // at "1". loadDeviceTrend builds the same map but sends it to a different endpoint.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", flowUnitConfigId);
        params.put("configId", companyId);
        params.put("date", date);
        params.put("isTransit", "1");

        ApiObserver<GetLineDeviceStatusData> observer = new ApiObserver<GetLineDeviceStatusData>(activity, this) {
            @Override
            protected void onSuccess(GetLineDeviceStatusData getLineDeviceStatusData) {
                if (!isViewAttached()) {
                    return;
                }
                // A null or empty result shows 69729. A non-empty list is handed to
                // showOfflineDevices.
                if (getLineDeviceStatusData == null) {
                    getView().showMessageRes(69729);
                    return;
                }
                if (getLineDeviceStatusData.getData() == null) {
                    getView().showMessageRes(69729);
                    return;
                }

                if (getLineDeviceStatusData.getData().size() == 0) {
                    getView().showMessageRes(69729);
                    return;
                }
                getView().showOfflineDevices(getLineDeviceStatusData.getData());
            }
        };
        // No loading flag and no onFailure override here, so a failure is left to ApiObserver's
        // own handling.
        observer.setDisposables(getDisposables());
        ApiClient.getInspectionApi().getRunningDataAnalysis(AppContext.getInstance().getTokenString(), params)
                .compose(LifecycleTransformer.bindToLifecycle(this))
                .subscribe(observer);

    }

    @Override
    public void loadDeviceTrend(String userId, String id, String date) {
        // Uses the same four keys as loadOnlineDevices, but calls getAlertLineConfigData instead
        // of getRunningDataAnalysis.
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
                // Each of the three empty cases shows 69640. A non-empty list goes to
                // showOnlineDevices.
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

                getView().showOnlineDevices(getLineDeviceStatusData.getData());
            }

            @Override
            protected void onFailure(String error) {
                super.dismissLoading();
                if (!isViewAttached()) {
                    return;
                }
                // Error code 4354 is the same one PowerHomePresenter.loadErrorList uses for this
                // endpoint, though that class shows it with showMessage.
                getView().showError(4354, error);
            }
        };
        observer.setDisposables(getDisposables());
        ApiClient.getInspectionApi().getAlertLineConfigData(AppContext.getInstance().getTokenString(), params)
                .compose(LifecycleTransformer.bindToLifecycle(this))
                .subscribe(observer);
    }
}
