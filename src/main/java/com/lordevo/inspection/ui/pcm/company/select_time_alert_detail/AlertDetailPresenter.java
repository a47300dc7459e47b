package com.lordevo.inspection.ui.pcm.company.select_time_alert_detail;

import android.app.Activity;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.GetAlertDetailData;
import com.lordevo.inspection.bean.GetLineDeviceStatusData;
import com.lordevo.inspection.bean.ReadAlertMessage;
import com.lordevo.inspection.ui.pcm.company.select_time_alert_detail.contract.AlertDetailView;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.bean.BaseBean;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

/**
 * 告警详情：实时告警读 warn/detail 与 warningRunningData，历史告警读 history/detail 与
 * historyWarningRunningData。设备状态按 effect 分成产污（0）与治污（1）两组交给页面。
 */
public class AlertDetailPresenter extends BasePresenter<AlertDetailView> {

    public AlertDetailPresenter(Activity activity) {
        super(activity);
    }

    public void getAlertDetail(String warnId) {
        loadDetail(ApiClient.getInspectionApi().getCompanyWarnDetail(AppContext.getInstance().getTokenString(), warnId, AppContext.getInstance().getTokenInfo().getId()), false);
    }

    public void getHistoryAlertDetail(String warnId) {
        loadDetail(ApiClient.getInspectionApi().getCompanyWarnHistoryDetail(AppContext.getInstance().getTokenString(), warnId, AppContext.getInstance().getTokenInfo().getId()), true);
    }

    public void getLineStatus(String warnId) {
        loadLineStatus(ApiClient.getInspectionApi().getAlertRunningData(AppContext.getInstance().getTokenString(), lineStatusParams(warnId)), false);
    }

    public void getHistoryLineStatus(String warnId) {
        loadLineStatus(ApiClient.getInspectionApi().getHistoryWarningRunningData(AppContext.getInstance().getTokenString(), lineStatusParams(warnId)), true);
    }

    /**
     * 标记告警已读；type 1 实时告警，2 历史告警
     */
    public void updateAlert(String id, int type, int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("type", type + "");
        params.put("userId", AppContext.getInstance().getTokenInfo().getId());
        ApiObserver<ReadAlertMessage> observer = new ApiObserver<ReadAlertMessage>(activity, this) {
            @Override
            protected void onSuccess(ReadAlertMessage data) {
                if (!isViewAttached()) {
                    return;
                }
                getView().onRequestFinished(true, position);
            }
        };
        ApiClient.getInspectionApi().readWarnMessage(AppContext.getInstance().getTokenString(), params)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(observer);
    }

    private HashMap<String, String> lineStatusParams(String warnId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("warnId", warnId);
        params.put("isTransit", "1");
        params.put("userId", AppContext.getInstance().getTokenInfo().getId());
        return params;
    }

    private void loadDetail(Observable<BaseBean<GetAlertDetailData>> request, boolean history) {
        ApiObserver<GetAlertDetailData> observer = new ApiObserver<GetAlertDetailData>(activity, this) {
            @Override
            protected void onSuccess(GetAlertDetailData data) {
                if (!isViewAttached()) {
                    return;
                }
                GetAlertDetailData.AlertDetailData detail = data == null ? null : data.getData();
                if (detail != null && detail.getCompany() == null) {
                    getView().showMessageRes(69633);
                    return;
                }
                if (history) {
                    getView().onAlertDetailReceived(detail);
                } else {
                    getView().onAlertDetailLoaded(detail);
                }
            }
        };
        observer.setShowLoading(true);
        observer.setRefreshing(isRefreshing());
        request.compose(LifecycleTransformer.bind(this)).subscribe(observer);
    }

    private void loadLineStatus(Observable<BaseBean<GetLineDeviceStatusData>> request, boolean history) {
        ApiObserver<GetLineDeviceStatusData> observer = new ApiObserver<GetLineDeviceStatusData>(activity, this) {
            @Override
            protected void onSuccess(GetLineDeviceStatusData data) {
                if (!isViewAttached()) {
                    return;
                }
                if (data == null || data.getData() == null || data.getData().isEmpty()) {
                    getView().showMessageRes(69640);
                    return;
                }
                List<GetLineDeviceStatusData.DeviceStatus> producing = new ArrayList<>();
                List<GetLineDeviceStatusData.DeviceStatus> control = new ArrayList<>();
                for (GetLineDeviceStatusData.DeviceStatus status : data.getData()) {
                    if (status.getEffect() == 1) {
                        control.add(status);
                    } else {
                        producing.add(status);
                    }
                }
                GetLineDeviceStatusData.LineDeviceStatusData lineStatus = new GetLineDeviceStatusData.LineDeviceStatusData();
                lineStatus.setPollutionProducing(producing);
                lineStatus.setPollutionControl(control);
                if (history) {
                    getView().onLineStatusReceived(lineStatus);
                } else {
                    getView().onLineStatusLoaded(lineStatus);
                }
            }

            @Override
            protected void onFailure(String error) {
                super.onFailure(error);
                if (isViewAttached()) {
                    getView().onRequestError(history ? 4355 : 4354, error);
                }
            }
        };
        observer.setRefreshing(isRefreshing());
        request.compose(LifecycleTransformer.bind(this)).subscribe(observer);
    }
}
