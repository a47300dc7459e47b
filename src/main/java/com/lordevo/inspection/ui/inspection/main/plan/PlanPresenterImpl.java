/*
 * Fetches a user's plans for a date range, or a company's plans optionally narrowed to one
 * department, from the inspection API using the stored token. Non-empty results go to the attached
 * view. A null response, null data or an empty list all collapse to one message code per request
 * type. Each request passes through LifecycleTransformer.bind(this) before it subscribes.
 */
package com.lordevo.inspection.ui.inspection.main.plan;

import android.app.Activity;
import android.text.TextUtils;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.in_bean.CompanyPlanList;
import com.lordevo.inspection.bean.in_bean.PersonPlanList;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.HashMap;

public class PlanPresenterImpl extends BasePresenter<PlanContract.PlanView> implements PlanContract.PlanPresenter {
    public PlanPresenterImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void loadPersonPlans(String userId, String startTime, String endTime) {
            // The values go in unchanged, but startTime and endTime are sent under the keys
            // startDate and endDate.
            HashMap<String,String> map = new HashMap<>();
            map.put("userId",userId);
            map.put("startDate",startTime);
            map.put("endDate",endTime);
        ApiObserver<PersonPlanList> plans = new ApiObserver<PersonPlanList>(activity,this) {
            @Override
            protected void onSuccess(PersonPlanList plans) {
                // The view may have been detached while the request was in flight, and then
                // nothing is shown.
                if (!isViewAttached()){
                    return;
                }
                // 69698: no person plans to show
                if (plans==null){
                    getView().showMessageRes(69698);
                    return;
                }
                if (plans.getData()==null){
                    getView().showMessageRes(69698);
                    return;
                }
                if (plans.getData().size()==0){
                    getView().showMessageRes(69698);
                    return;
                }
                getView().showPersonPlans(plans.getData());
            }
        };
        // Here the loading flag follows the presenter's current isLoading setting, whereas the
        // company request below always sets it to true.
        plans.setLoading(isLoading());
            plans.setCancelable(isCancelable());
        ApiClient.getInspectionApi()
                .getPersonPlanList(AppContext.getInstance().getTokenString(),map)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(plans);
    }

    @Override
    public void loadCompanyPlans(String companyId, String deptName) {
        HashMap<String,String> map = new HashMap<>();
        // A null or empty deptName leaves the deptName key out of the request entirely rather than
        // sending an empty value.
        if(!TextUtils.isEmpty(deptName)){
            map.put("deptName",deptName);
        }
        // companyId is put unconditionally, so a null id is still sent as a key with a null value.
        map.put("companyId",companyId);
        ApiObserver<CompanyPlanList> plans = new ApiObserver<CompanyPlanList>(activity,this) {
            @Override
            protected void onSuccess(CompanyPlanList plans) {
                if (!isViewAttached()){
                    return;
                }
                // 69697: no company plans to show
                if (plans==null){
                    getView().showMessageRes(69697);
                    return;
                }
                if (plans.getData()==null){
                    getView().showMessageRes(69697);
                    return;
                }
                if (plans.getData().size()==0){
                    getView().showMessageRes(69697);
                    return;
                }
                getView().showCompanyPlans(plans.getData());
            }
        };
        plans.setLoading(true);
        plans.setCancelable(isCancelable());
        ApiClient.getInspectionApi()
                .getCompanyPlanList(AppContext.getInstance().getTokenString(),map)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(plans);
    }
}
