/*
 * Fetches one month's report for one department and hands the result to the attached view.
 * loadMonthLogDetail builds the form map and attaches an observer that carries this presenter's
 * loading and cancel settings. It then subscribes to the token-authorized API call through a
 * lifecycle binding tied to the presenter, and on success it forwards the payload's data to
 * showDetail.
 */
package com.lordevo.inspection.ui.inspection.log_detail;

import android.app.Activity;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.in_bean.GetMonthLogDetail;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.HashMap;

public class MonthLogDetailPresenter extends BasePresenter<MonthLogDetailContract.View2> implements MonthLogDetailContract.Presenter {
    public MonthLogDetailPresenter(Activity context) {
        super(context);
    }

    @Override
    public void loadMonthLogDetail(String reportMonth,String departmentId) {
        // The keys reportMonth and departmentId are sent exactly as given. Null values are put
        // into the map as they are.
        HashMap<String, String> data = new HashMap<>();
        data.put("reportMonth",reportMonth);
        data.put("departmentId",departmentId);
        ApiObserver<GetMonthLogDetail> observer = new ApiObserver<GetMonthLogDetail>(activity, this) {
            @Override
            protected void onSuccess(GetMonthLogDetail entity) {
                // If the view was detached while the request ran, the response is dropped so
                // nothing touches a destroyed screen.
                if (!isViewAttached()){
                    return;
                }

                // A null entity still reaches showDetail as null, so the screen falls back to its
                // empty state instead of waiting.
                if (entity == null) {
                    getView().showDetail(null);
                    return;
                }

                getView().showDetail(entity.getData());
            }
        };

        // Loading and cancel flags are copied onto the observer before subscribing, which is when
        // the observer acts on them.
        observer.setLoading(isLoading());
        observer.setCancelable(isCancelable());

        // The token is read when each request is made. The lifecycle binding ties the subscription
        // to this presenter.
        ApiClient.getInspectionApi().getMonthLogDetail(AppContext.getInstance().getTokenString(), data)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(observer);
    }
}
