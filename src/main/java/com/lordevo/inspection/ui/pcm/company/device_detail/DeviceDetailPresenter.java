/*
 * Loads device data for the detail screen. Each load method builds its request parameters and
 * makes an ApiObserver whose onSuccess forwards the result to the View2. It then subscribes that
 * observer to an inspection API call that carries the app's token string and is composed with
 * LifecycleTransformer.bind(this). Every observer is built with the inherited activity and the
 * presenter itself, and takes the presenter's loading dialog; all but three also turn showLoading
 * on. Because responses arrive later, every onSuccess first checks isViewAttached and drops the
 * result if the view is gone.
 */
package com.lordevo.inspection.ui.pcm.company.device_detail;

import android.app.Activity;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.DeviceDetailBean;
import com.lordevo.inspection.bean.DeviceFactorKeyValue;
import com.lordevo.inspection.bean.DeviceRealTimeBean;
import com.lordevo.inspection.bean.DeviceRunTimePowerList;
import com.lordevo.inspection.bean.DeviceStartStopTime;
import com.lordevo.inspection.bean.DeviceTodayPowerInfo;
import com.lordevo.inspection.bean.KeyValue;
import com.lordevo.inspection.bean.TemplateDetail;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.HashMap;
import java.util.List;

public class DeviceDetailPresenter extends BasePresenter<DeviceDetailContract.View2>implements DeviceDetailContract.Presenter {
    public DeviceDetailPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void loadFactorKeyValues(String equipId, String factorKey, String useCode, String date) {
        // HashMap accepts null values, so a null argument is still put under its key and passed on
        // to getKeyFactorLineChart.
        HashMap<String,String> params = new HashMap<>();
        params.put("equipId", equipId);
        params.put("factorKey", factorKey);
        params.put("date", date);
        params.put("useCode", useCode);
        ApiObserver<List<KeyValue>> o = new ApiObserver<List<KeyValue>>(activity,this) {
            @Override
            protected void onSuccess(List<KeyValue> template) {
                // The response can arrive after the screen has gone; returning here keeps
                // showFactorKeyValues from being called on a detached view, and each loader
                // repeats this guard.
                if (!DeviceDetailPresenter.this.isViewAttached()) return;
                DeviceDetailPresenter.this.getView().showFactorKeyValues(template);
            }
        };
        // This loader turns showLoading on and hands over the loading dialog; loadStartStopTimes,
        // loadDeviceFactors and loadDailyTimes set only the dialog.
        o.setShowLoading(true);
        o.setLoadingDialog(getLoadingDialog());
        ApiClient.getInspectionApi().getKeyFactorLineChart(AppContext.getInstance().getTokenString(),params)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(o);
    }

    @Override
    public void loadStartStopTimes(String equipId, String startDate, String endDate) {
        HashMap<String,String> params = new HashMap<>();
        params.put("equipId", equipId);
        // startDate and endDate go out under the keys startTime and endTime, the same keys
        // loadRunTimePowers uses.
        params.put("startTime", startDate);
        params.put("endTime", endDate);
        ApiObserver<DeviceStartStopTime> o = new ApiObserver<DeviceStartStopTime>(activity,this) {
            @Override
            protected void onSuccess(DeviceStartStopTime data) {
                if (!DeviceDetailPresenter.this.isViewAttached()) return;
                // A null response, a null list and an empty list all end in the same message, id
                // 69636; only a list with at least one entry reaches showStartStopTimes. For
                // example, a response holding an empty list passes the two null checks, fails the
                // size check and shows the message instead.
                if (data == null){
                    DeviceDetailPresenter.this.getView().showMessageRes(69636);
                }else {
                    if (data.getData() == null){
                        DeviceDetailPresenter.this.getView().showMessageRes(69636);
                    }else {
                        if (data.getData().size() == 0){
                            DeviceDetailPresenter.this.getView().showMessageRes(69636);
                        }else {
                            DeviceDetailPresenter.this.getView().showStartStopTimes(data.getData());
                        }
                    }
                }

            }
        };
        o.setLoadingDialog(getLoadingDialog());
        ApiClient.getInspectionApi().getRunningStartTime(AppContext.getInstance().getTokenString(),params)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(o);
    }

    @Override
    public void loadDeviceDetail(String equipId) {
        ApiObserver<DeviceDetailBean> o = new ApiObserver<DeviceDetailBean>(activity,this) {
            @Override
            protected void onSuccess(DeviceDetailBean device) {
                if (!DeviceDetailPresenter.this.isViewAttached()) return;
                 // The bean goes to showDeviceDetail as received, without the null and empty
                 // checks the start-stop loaders make.
                 DeviceDetailPresenter.this.getView().showDeviceDetail(device);
            }
        };
        o.setShowLoading(true);
        o.setLoadingDialog(getLoadingDialog());
        // The id is passed as a bare argument, not in a parameter map, as in loadTemplate,
        // loadDeviceBase and loadDeviceFactors.
        ApiClient.getInspectionApi().getEquipInfoDetail(AppContext.getInstance().getTokenString(),equipId)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(o);
    }

    @Override
    public void loadRealTime(String equipId, String unitId, String date) {
        HashMap<String,String> params = new HashMap<>();
        params.put("equipId", equipId);
        params.put("unitId", unitId);
        params.put("date", date);
        ApiObserver<DeviceRealTimeBean> o = new ApiObserver<DeviceRealTimeBean>(activity,this) {
            @Override
            protected void onSuccess(DeviceRealTimeBean device) {
                if (!DeviceDetailPresenter.this.isViewAttached()) return;
                DeviceDetailPresenter.this.getView().showRealTime(device);
            }
        };
        o.setShowLoading(true);
        o.setLoadingDialog(getLoadingDialog());
        // All three values travel in one map; any null argument is kept as a null value under its
        // key.
        ApiClient.getInspectionApi().getDeviceDeailData(AppContext.getInstance().getTokenString(),params)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(o);
    }

    @Override
    public void loadTemplate(String equipId) {
        ApiObserver<TemplateDetail> o = new ApiObserver<TemplateDetail>(activity,this) {
            @Override
            protected void onSuccess(TemplateDetail template) {
                if (!DeviceDetailPresenter.this.isViewAttached()) return;
                DeviceDetailPresenter.this.getView().showTemplate(template);
            }
        };
        o.setShowLoading(true);
        o.setLoadingDialog(getLoadingDialog());
        ApiClient.getInspectionApi().getTerminalInfoDetail(AppContext.getInstance().getTokenString(),equipId)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(o);
    }

    @Override
    public void loadDeviceBase(String equipId) {
        ApiObserver<DeviceDetailBean> o = new ApiObserver<DeviceDetailBean>(activity,this) {
            @Override
            protected void onSuccess(DeviceDetailBean device) {
                if (!DeviceDetailPresenter.this.isViewAttached()) return;
                // Both loadDeviceBase and loadDeviceDetail deliver a DeviceDetailBean, but to
                // different callbacks; this one reaches showDeviceBase.
                DeviceDetailPresenter.this.getView().showDeviceBase(device);
            }
        };
        o.setShowLoading(true);
        o.setLoadingDialog(getLoadingDialog());
        ApiClient.getInspectionApi().getUsePowerDetail(AppContext.getInstance().getTokenString(),equipId)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(o);

    }

    @Override
    public void loadDeviceFactors(String equipId) {
        ApiObserver<List<DeviceFactorKeyValue>> o = new ApiObserver<List<DeviceFactorKeyValue>>(activity,this) {
            @Override
            protected void onSuccess(List<DeviceFactorKeyValue> template) {
                if (!DeviceDetailPresenter.this.isViewAttached()) return;
                DeviceDetailPresenter.this.getView().showDeviceFactors(template);
            }
        };
        o.setLoadingDialog(getLoadingDialog());
        ApiClient.getInspectionApi().getEquipAssociateKeyData(AppContext.getInstance().getTokenString(),equipId)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(o);
    }

    @Override
    public void loadTodayPower(String equipId) {
        HashMap<String,String> params = new HashMap<>();
        params.put("equipId", equipId);
        // Only this request also sends an id, read from AppContext's token info, under the
        // loginUserId key.
        params.put("loginUserId", AppContext.getInstance().getTokenInfo().getId());
        ApiObserver<DeviceTodayPowerInfo> o = new ApiObserver<DeviceTodayPowerInfo>(activity,this) {
            @Override
            protected void onSuccess(DeviceTodayPowerInfo data) {
                if (!DeviceDetailPresenter.this.isViewAttached()) return;
                // The DeviceTodayPowerInfo wrapper is unwrapped here, so the view receives the
                // inner Device through showDevice rather than the response itself.
                DeviceDetailPresenter.this.getView().showDevice(data.getData());
            }
        };
        o.setLoadingDialog(getLoadingDialog());
        o.setShowLoading(true);
        ApiClient.getInspectionApi().getCurrentDeviceStatus(AppContext.getInstance().getTokenString(),params)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(o);
    }

    @Override
    public void loadRunTimePowers(String equipId, String startDate, String endDate) {
        HashMap<String,String> params = new HashMap<>();
        params.put("equipId", equipId);
        params.put("startTime", startDate);
        params.put("endTime", endDate);
        ApiObserver<DeviceRunTimePowerList> o = new ApiObserver<DeviceRunTimePowerList>(activity,this) {
            @Override
            protected void onSuccess(DeviceRunTimePowerList data) {
                if (!DeviceDetailPresenter.this.isViewAttached()) return;
                // The list inside DeviceRunTimePowerList is passed on as received; unlike the
                // start-stop loaders, an empty list still reaches the view.
                DeviceDetailPresenter.this.getView().showRunTimePowers(data.getData());
            }
        };
        o.setShowLoading(true);
        o.setLoadingDialog(getLoadingDialog());
        ApiClient.getInspectionApi().countEquipActivePowerV3(AppContext.getInstance().getTokenString(),params)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(o);
    }

    @Override
    public void loadDailyTimes(String equipId, String date) {
        HashMap<String,String> params = new HashMap<>();
        params.put("equipId", equipId);
        params.put("date", date);
        ApiObserver<DeviceStartStopTime> o = new ApiObserver<DeviceStartStopTime>(activity,this) {
            @Override
            protected void onSuccess(DeviceStartStopTime data) {
                if (!DeviceDetailPresenter.this.isViewAttached()) return;
                if (data == null){
                    // Same three-way check as loadStartStopTimes, but each failing case shows
                    // message id 69634, and a non-empty list goes to showDailyTimes. For example,
                    // a response whose getData() is null takes the second branch and shows the
                    // message.
                    DeviceDetailPresenter.this.getView().showMessageRes(69634);
                }else {
                    if (data.getData() == null){
                        DeviceDetailPresenter.this.getView().showMessageRes(69634);
                    }else {
                        if (data.getData().size() == 0){
                            DeviceDetailPresenter.this.getView().showMessageRes(69634);
                        }else {
                            DeviceDetailPresenter.this.getView().showDailyTimes(data.getData());
                        }
                    }
                }

            }
        };
        o.setLoadingDialog(getLoadingDialog());
        // Daily times come from getRunningTimeData, while the date-range version uses
        // getRunningStartTime; both arrive as DeviceStartStopTime.
        ApiClient.getInspectionApi().getRunningTimeData(AppContext.getInstance().getTokenString(),params)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(o);
    }
}
