/*
 * Loads the progress table for one plan key from the inspection API and hands the result to the
 * attached view. It builds the query parameters, sends them with the current token, and binds the
 * request through LifecycleTransformer to this presenter.
 */
package com.lordevo.inspection.ui.inspection.progress_state.detail;

import android.app.Activity;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.bean.in_bean.InspectionTableDetail;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.api.ApiClient;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.HashMap;

public class InStateTablePresenter extends BasePresenter<InStateTableContract.View2> implements InStateTableContract.Presenter{

    public InStateTablePresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void loadInspectionTable(String planKey, int target) {
        // Always sends reportDayId, even when planKey is null.
        HashMap<String, String> params = new HashMap<>();
        params.put("reportDayId", planKey);

        // -1 is the "no target" value, so no target parameter is sent, for example for -1 versus
        // "3" for 3.
        if (target != -1) {
            params.put("target", "" + target);
        }

        ApiObserver<InspectionTableDetail> observer = new ApiObserver<InspectionTableDetail>(activity, this){
            @Override
            protected void onSuccess(InspectionTableDetail result) {
                // Drops the reply if the view has detached in the meantime.
                if(!InStateTablePresenter.this.isViewAttached()) return;
                // A null body is passed on as a null table, which the view shows as empty.
                if (result == null) {
                    InStateTablePresenter.this.getView().showInspectionTable(null);
                } else {
                    InStateTablePresenter.this.getView().showInspectionTable(result.getData());
                }
            }
        };
        // The loading flags are read when the call starts, so setShowLoading(false) beforehand
        // suppresses the dialog for this request.
        observer.setLoadingDialog(getLoadingDialog());
        observer.setShowLoading(isShowLoading());
        ApiClient.getInspectionApi().getInspectionDetail(AppContext.getInstance().getTokenString(), params) .compose(LifecycleTransformer.bind(this))
        .subscribe(observer);
    }
}
