/*
 * Builds the query for one page of the inspection ranking and sends it with the app's token
 * through ApiClient. The result goes to the attached view. A missing or empty result at any level
 * becomes showMessageRes with the no-data code; otherwise the list goes to showCompanies. The
 * refresh flag set by the activity is copied onto each request's observer.
 */
package com.lordevo.inspection.ui.pcm.epb.error_company_list;

import android.app.Activity;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.bean.GetCompanyList;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.HashMap;

public class ErrorCompanyPresenter extends BasePresenter<ErrorCompanyContract.ErrorCompanyView> implements ErrorCompanyContract.RankModel {

    public ErrorCompanyPresenter(Activity activity) {
        super(activity);
    }


    @Override
    public void fetchRankList(String userId, String startDate, String endDate, int pageNum) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        // A fixed page size of 20; the activity treats exactly 20 rows as a sign that more pages
        // may exist.
        params.put("pageSize", "20");
        params.put("pageNum", pageNum + "");

        ApiObserver<GetCompanyList> observer = new ApiObserver<GetCompanyList>(activity, this) {
            @Override
            protected void onSuccess(GetCompanyList data) {
                // The response can arrive after the view has detached; nothing is delivered in
                // that case.
                if (!ErrorCompanyPresenter.this.isViewAttached()) return;
                // 69648: no data returned
                if (data == null) {
                    // Each check guards the next step down the response, so a null at any level
                    // gives the same empty-result signal as an empty list.
                    ErrorCompanyPresenter.this.getView().showMessageRes(69648);
                    return;
                }
                if (data.getData() == null) {
                    ErrorCompanyPresenter.this.getView().showMessageRes(69648);
                    return;
                }
                if (data.getData().getData() == null) {
                    ErrorCompanyPresenter.this.getView().showMessageRes(69648);
                    return;
                }

                if (data.getData().getData().size() == 0) {
                    ErrorCompanyPresenter.this.getView().showMessageRes(69648);
                    return;
                }

                ErrorCompanyPresenter.this.getView().showCompanies(data.getData().getData());

            }

        };
        // Each request asks the observer to show progress.
        observer.setShowProgress(true);
        // Reads the value last given to setRefreshMode, so the activity must set it before calling
        // fetchRankList.
        observer.setRefreshMode(isRefreshMode());

        // The call goes through LifecycleTransformer bound to this presenter before the observer
        // subscribes.
        ApiClient.getInspectionApi().getInspectionRanking(AppContext.getInstance().getTokenString(), params)
                .compose(LifecycleTransformer.bindToLifecycle(this))
                .subscribe(observer);
    }
}
