/*
 * Fetches the alert-count ranking and the division tree for AlertCountCompanyActivity and passes
 * the results to its view. loadCompanyCounts builds a string parameter map, sends it with the
 * token, and turns a null or empty result into showMessageRes(69685). loadDivisions passes on the
 * selection data, or null. Both drop results once the view has detached, and both copy the
 * presenter's cancelable flag onto their observer.
 */
package com.lordevo.inspection.ui.pcm.epb.alert_count;

import android.app.Activity;
import android.text.TextUtils;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.CompanyList;
import com.lordevo.inspection.bean.CompanySelection;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.HashMap;

public class AlertCountCompanyPresenter extends BasePresenter<AlertCountContract.AlertCountView> implements AlertCountContract.AlertCountPresenter {
    public AlertCountCompanyPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void loadCompanyCounts(String userId, String divisionCode, int rankWay, String startDate, String endDate, int pageNum) {
        // Every value is sent as a string. pageSize 20 must match the full-page check in
        // showCompanies, which decides whether load-more stays enabled.
        HashMap<String,String> params = new HashMap<>();
        params.put("userId",userId);
        params.put("rankWay",rankWay+"");
        params.put("startDate",startDate);
        params.put("endDate",endDate);
        params.put("pageSize","20");
        params.put("pageNum",pageNum+"");
        // An empty code leaves out the division key, so no division filter is sent.
        if(!TextUtils.isEmpty(divisionCode)) {//不为空显示当前行政区划的信息
            params.put("division",divisionCode);
        }

        ApiObserver<CompanyList> apiObserver = new ApiObserver<CompanyList>(activity,this) {
            @Override
            protected void onSuccess(CompanyList data) {
                // A response that arrives after the view detaches is dropped.
                if (!AlertCountCompanyPresenter.this.isViewAttached()) {
                    return;
                }

                // A null response, a null list and an empty list all send code 69685. The view
                // treats it as no data on page 1 and as the end of the list on later pages.
                if (data == null) {
                    AlertCountCompanyPresenter.this.getView().showMessageRes(69685);
                    return;
                } else {
                    if (data.getData() == null) {
                        AlertCountCompanyPresenter.this.getView().showMessageRes(69685);
                        return;
                    } else {
                        if (data.getData().size() == 0) {
                            AlertCountCompanyPresenter.this.getView().showMessageRes(69685);
                            return;
                        }
                    }
                }

                AlertCountCompanyPresenter.this.getView().showCompanies(data.getData());
            }
        };
        // Set only on this request, not on the division request.
        apiObserver.setFinishRefresh(true);
        // The flag is read when the request is built, so the activity sets it before calling
        // loadAlertCounts.
        apiObserver.setCancelable(isCancelable());
        ApiClient.getInspectionApi().getExceptionCompanyInfoList(AppContext.getInstance().getTokenString(), params)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(apiObserver);
    }

    @Override
    public void loadDivisions(String userID) {
        ApiObserver<CompanySelection> apiObserver = new ApiObserver<CompanySelection>(activity,this) {
            @Override
            protected void onSuccess(CompanySelection data) {
                if (!AlertCountCompanyPresenter.this.isViewAttached()) {
                    return;
                }
                // A null response becomes a null selection, which showSelection ignores.
                AlertCountCompanyPresenter.this.getView().showSelection(data == null ? null : data.getData());
            }
        };
        apiObserver.setCancelable(isCancelable());
        ApiClient.getInspectionApi().getPlateCompanyList(AppContext.getInstance().getTokenString(), userID)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(apiObserver);
    }
}
