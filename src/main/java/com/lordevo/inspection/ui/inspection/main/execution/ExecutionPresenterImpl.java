/*
 * Implements the presenter by sending two token-authenticated requests through the inspection API
 * and handing each unwrapped payload back to the attached view. Each request builds an ApiObserver
 * whose onSuccess first checks that a view is still attached, then calls showAllPlans or
 * showShiftDetail. Both observables are composed with LifecycleTransformer.bind(this) before
 * subscribing, which ties them to this presenter. Only the plan-list observer copies the
 * presenter's refresh mode, and both show a loading indicator.
 */
package com.lordevo.inspection.ui.inspection.main.execution;

import android.app.Activity;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.in_bean.GetAllPlanList;
import com.lordevo.inspection.bean.in_bean.GetPatrolLogShiftVo;
import com.lordevo.inspection.bean.in_bean.PatrolStartQo;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.HashMap;

public class ExecutionPresenterImpl extends BasePresenter<ExecutionContract.ExecutionView> implements ExecutionContract.ExecutionPresenter {

    public ExecutionPresenterImpl(Activity context) {
        super(context);
    }

    @Override
    public void loadAllPlans(String id) {
        // The user id is sent as the loginUserId entry; HashMap also accepts a null id here.
        HashMap<String, String> params = new HashMap<>();
        params.put("loginUserId", id);
        ApiObserver<GetAllPlanList> apiObserver = new ApiObserver<GetAllPlanList>(activity, this) {
            @Override
            protected void onSuccess(GetAllPlanList result) {
                // Skips the callback when no view is attached, so a late response never calls into
                // a view that has gone.
                if (!ExecutionPresenterImpl.this.isViewAttached()) {
                    return;
                }
                // A null response still reaches the view as a null list, which the fragment treats
                // as having no plans, scheduling a retry.
                if (result == null) {
                    ExecutionPresenterImpl.this.getView().showAllPlans(null);
                } else {
                    ExecutionPresenterImpl.this.getView().showAllPlans(result.getData());
                }
            }
        };
        apiObserver.setShowLoading(true);
        // The mode is read when the call is made, so the fragment sets it to true for
        // pull-to-refresh and false for event-driven reloads before calling loadAllPlans.
        apiObserver.setRefreshMode(getRefreshMode());
            ApiClient.getInspectionApi()
                .getAllPlanList(AppContext.getInstance().getTokenString(),params)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(apiObserver);
    }

    @Override
    public void startPatrol(PatrolStartQo patrolStartQo) {
        ApiObserver<GetPatrolLogShiftVo> apiObserver = new ApiObserver<GetPatrolLogShiftVo>(activity, this) {
            @Override
            protected void onSuccess(GetPatrolLogShiftVo result) {
                if (!ExecutionPresenterImpl.this.isViewAttached()) {
                    return;
                }
                // A null payload is passed through; showShiftDetail reports it with a toast
                // instead of opening the scan screen.
                ExecutionPresenterImpl.this.getView().showShiftDetail(result.getData());
            }
        };
        apiObserver.setShowLoading(true);
            ApiClient.getInspectionApi()
                .postStartPatro(AppContext.getInstance().getTokenString(),patrolStartQo)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(apiObserver);
    }
}
