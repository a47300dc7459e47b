/*
 * Loads one equipment's maintenance record from the inspection API and hands it to the attached
 * view. loadRecords builds the request parameters, shows the presenter's loading dialog through
 * the observer while the call runs, and discards the result if the view has detached meanwhile.
 */
package com.lordevo.inspection.ui.pcm.company.maintain.maintain_record;

import android.app.Activity;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.DeviceMaintainRecord;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.HashMap;

public class MaintainRecordPresenter extends BasePresenter<MaintainRecordContract.View>
        implements MaintainRecordContract.Presenter {
    public MaintainRecordPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void loadRecords(String equipId, String taskType) {
        // Both keys are always put, even when the Intent gave a null value.
        HashMap<String, String> params = new HashMap<>();
        params.put("equipId",equipId);
        params.put("taskType",taskType);
        ApiObserver<DeviceMaintainRecord> observer=new ApiObserver<DeviceMaintainRecord>(activity,this) {
            @Override
            protected void onSuccess(DeviceMaintainRecord object) {
                // The response can arrive after the screen has gone, so the view is updated only
                // while it is still attached.
                if (!MaintainRecordPresenter.this.isViewAttached()) {
                    return;
                }
                MaintainRecordPresenter.this.getView().showRecord(object);
            }
        };
        // The observer shows the presenter's own loading dialog during the call, because
        // setShowLoading(true) is set on it.
        observer.setLoadingDialog(getLoadingDialog());
        observer.setShowLoading(true);
        // The request sends the current token with equipId and taskType. It is composed with
        // LifecycleTransformer.bind(this) before subscribing.
        ApiClient.getInspectionApi().getInBMaintainListMaDetail(AppContext.getInstance().getTokenString(),params)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(observer);
    }
}
