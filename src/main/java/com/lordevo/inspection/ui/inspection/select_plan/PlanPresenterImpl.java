/*
 * Loads the plan bundle for a user from the inspection API and passes it to the attached view.
 * loadPlans builds the query map, gives the observer the base class's loading and error views, and
 * subscribes after composing the request with LifecycleTransformer.bind(this). If the view has
 * detached by the time a result arrives, the result is dropped.
 */
package com.lordevo.inspection.ui.inspection.select_plan;

import android.app.Activity;
import android.text.TextUtils;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.in_bean.GetAllPlanList;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.HashMap;

public class PlanPresenterImpl extends BasePresenter<PlanContract.PlanView> implements PlanContract.PlanPresenter {


    public PlanPresenterImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void loadPlans(String userId, String searchKey) {
        HashMap<String, String> m = new HashMap<>();
        m.put("loginUserId", userId);
        // A null or empty key leaves searchKey out of the map, so an empty search sends only
        // loginUserId.
        if (!TextUtils.isEmpty(searchKey)) {
            m.put("searchKey", searchKey);
        }
        ApiObserver<GetAllPlanList> observer = new ApiObserver<GetAllPlanList>(activity, this) {
            @Override
            protected void onSuccess(GetAllPlanList allPlanList) {
                if (!PlanPresenterImpl.this.isViewAttached()) {
                    return;
                }
                // A null response still reaches the view as showPlans(null), so the view can clear
                // its list.
                if (allPlanList == null) {
                    PlanPresenterImpl.this.getView().showPlans(null);
                } else {
                    PlanPresenterImpl.this.getView().showPlans(allPlanList.getData());
                }
            }
        };
        observer.setLoadingView(getLoadingView());
        observer.setErrorView(getErrorView());
        ApiClient.getInspectionApi().getAllPlanList(AppContext.getInstance().getTokenString(), m).compose(LifecycleTransformer.bind(this)).subscribe(observer);
    }
}
