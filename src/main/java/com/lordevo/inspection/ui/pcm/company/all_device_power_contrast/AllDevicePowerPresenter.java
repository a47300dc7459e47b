/*
 * Fetches product lines, month-range power time and single-day power time from the inspection API
 * and hands each result to the attached view. Every request sends the AppContext token string, is
 * composed with LifecycleTransformer bound to this presenter, and is delivered through an
 * ApiObserver whose onSuccess returns early once the view is detached. The two power-time loaders
 * build a parameter map, leave out the workshop filter when it is blank, and call the view only
 * when both the response and its data are non-null.
 */
package com.lordevo.inspection.ui.pcm.company.all_device_power_contrast;

import android.app.Activity;
import android.text.TextUtils;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.GetAllDevicePowerTime;
import com.lordevo.inspection.bean.GetProductLineList;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.HashMap;

public class AllDevicePowerPresenter extends BasePresenter<AllDevicePowerContrastContract.View2> implements AllDevicePowerContrastContract.Presenter  {

    public AllDevicePowerPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void loadProductLines(String companyId) {
        ApiObserver<GetProductLineList> apiObserver=new ApiObserver<GetProductLineList>(activity,this) {
            @Override
            protected void onSuccess(GetProductLineList getProductLineList) {
                if(!isViewAttached()){
                    return;
                }
                getView().showProductLines(getProductLineList.getData());
            }
        };
        // The product line request runs without a loading indicator, unlike the two power-time
        // requests, though the dialog is still handed to the observer.
        apiObserver.setShowLoading(false);
        apiObserver.setLoadingDialog(getLoadingDialog());

        // The user id is read from the token info in AppContext, so token info must be present
        // before this is called; companyId is passed straight through.
        ApiClient.getInspectionApi().getProductLineList(AppContext.getInstance().getTokenString(),AppContext.getInstance().getTokenInfo().getId(),companyId).compose(LifecycleTransformer.bindToLifecycle(this)).subscribe(apiObserver);
    }

    @Override
    public void loadPowerTime(String lineId, String startMonth, String endMonth, String workshopId) {
        // startMonth and endMonth are sent under the keys startDate and endDate, so the keys, not
        // the parameter names, are what the request carries.
        HashMap<String,String> map=new HashMap<>();
        map.put("lineId", lineId);
        map.put("startDate", startMonth);
        map.put("endDate", endMonth);
        // TextUtils.isEmpty is true for both null and an empty string, so either case omits the
        // workshopId key entirely rather than sending a blank value.
        if(!TextUtils.isEmpty(workshopId)){
            map.put("workshopId",workshopId);
        }
        ApiObserver<GetAllDevicePowerTime> apiObserver=new ApiObserver<GetAllDevicePowerTime>(activity,this) {
            @Override
            protected void onSuccess(GetAllDevicePowerTime getAllDevicePowerTime) {
                if(!isViewAttached()){
                    return;
                }
                // A missing body or missing data is dropped silently: the view gets neither a
                // display call nor a message.
                if(getAllDevicePowerTime==null){
                    return;
                }

                if(getAllDevicePowerTime.getData()==null){

                    return;
                }
                getView().showPowerTime(getAllDevicePowerTime.getData());
            }
        };
        apiObserver.setShowLoading(true);
        apiObserver.setLoadingDialog(getLoadingDialog());
        ApiClient.getInspectionApi().getCompanyPowerByMonth(AppContext.getInstance().getTokenString(),map).compose(LifecycleTransformer.bindToLifecycle(this)).subscribe(apiObserver);
    }

    @Override
    public void loadDayPowerTime(String lineId, String date, String workshopId) {
        HashMap<String,String> map=new HashMap<>();
        map.put("lineId", lineId);
        map.put("date", date);
        if(!TextUtils.isEmpty(workshopId)){
            map.put("workshopId",workshopId);
        }
        ApiObserver<GetAllDevicePowerTime> apiObserver=new ApiObserver<GetAllDevicePowerTime>(activity,this) {
            @Override
            protected void onSuccess(GetAllDevicePowerTime getAllDevicePowerTime) {
                if(!isViewAttached()){
                    return;
                }
                if(getAllDevicePowerTime==null){
                    return;
                }

                if(getAllDevicePowerTime.getData()==null){

                    return;
                }
                getView().showDayPowerTime(getAllDevicePowerTime.getData());
            }
        };
        apiObserver.setShowLoading(true);
        apiObserver.setLoadingDialog(getLoadingDialog());
        ApiClient.getInspectionApi().getLineWarnEquipPower(AppContext.getInstance().getTokenString(),map).compose(LifecycleTransformer.bindToLifecycle(this)).subscribe(apiObserver);
    }
}
