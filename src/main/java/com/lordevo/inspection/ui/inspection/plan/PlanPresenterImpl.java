/*
 * Presenter that fetches the plan shift table and hands the result to the attached plan view.
 * loadPlanTable builds the query map, subscribes an ApiObserver bound to this presenter's
 * lifecycle, and on success either shows the table or reports one message code.
 */
package com.lordevo.inspection.ui.inspection.plan;

import android.app.Activity;
import android.text.TextUtils;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.bean.in_bean.GetPlanTableDetailList;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.HashMap;

public class PlanPresenterImpl extends BasePresenter<PlanContract.PlanView> implements PlanContract.PlanPresenter {

    public PlanPresenterImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void loadPlanTable(String userId, String department, String planDate) {
        HashMap<String, String> params = new HashMap<>();
        // planDate is always sent, even when empty; userId and deptId are only added when
        // non-empty, so omitting them widens the query rather than sending blank filters.
        params.put("planDate",planDate);
        if(!TextUtils.isEmpty(userId)){
            params.put("userId",userId);
        }
        if(!TextUtils.isEmpty(department)){
            params.put("deptId",department);
        }
        ApiObserver<GetPlanTableDetailList> observer = new ApiObserver<GetPlanTableDetailList>(activity,this) {

            @Override
            protected void onSuccess(GetPlanTableDetailList model) {
                // The response can arrive after the screen has gone; without this check getView()
                // would be used on a detached view.
                if (!isViewAttached()) {
                    return;
                }
                // A null body and a body with null data are treated alike: both send message code
                // 69699 to the view instead of a table.
                if (model == null) {
                    getView().showMessageRes(69699);
                } else {
                    if (model.getData() == null) {
                        getView().showMessageRes(69699);
                    }else {
                        getView().showPlanTable(model.getData());
                    }
                }
            }
        };
        // Unlike the progress presenter, this request always asks the observer to show the loading
        // indicator.
        observer.setShowLoading(true);
        observer.setLoadingTag(getLoadingTag());
        // bindLifecycle ties the subscription to this presenter, so the request is tied to the
        // presenter's lifecycle rather than outliving it unobserved.
        ApiClient.getInspectionApi().getShiftDetail(AppContext.getInstance().getTokenString(),params)
                .compose(LifecycleTransformer.bindLifecycle(this)).subscribe(observer);
    }
}
