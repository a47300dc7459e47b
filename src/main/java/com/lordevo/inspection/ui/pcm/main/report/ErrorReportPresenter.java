/*
 * Loads the company's declaration list, 20 to a page, and its production lines, each request going
 * through an ApiObserver bound to this presenter's lifecycle. Only non-empty results reach the
 * ErrorReportView's show methods; an empty or missing result goes to the view as a message code
 * instead.
 */
package com.lordevo.inspection.ui.pcm.main.report;

import android.app.Activity;
import android.text.TextUtils;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.GetProductLineList;
import com.lordevo.inspection.bean.GetReportList;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.LifecycleTransformer;
import com.norvabex.baselib.utils.LogUtils;

import java.util.HashMap;

/**
 * Loads the declaration list (20 a page) and the company's lines for ErrorReportFragment, as
 * ReportPresenterImpl does for the current report pages.
 */
public class ErrorReportPresenter extends BasePresenter<ErrorReportContract.ErrorReportView> implements ErrorReportContract.Presenter {

    public ErrorReportPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void getReportList(String companyId, int declareStatus, String lineId, String startDate, String endDate, int pageNum) {
        // An empty companyId sends no request, and the view gets no callback at all.
        if (TextUtils.isEmpty(companyId)) {
            LogUtils.log("companyId为空");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("companyId", companyId);
        // Each filter is put into the map only when it is set, so the server gets no key rather
        // than an empty value; for example, status 2 with no line and no dates sends companyId,
        // declareStatus=2, pageNum, pageSize=20 and userId.
        if (!TextUtils.isEmpty(lineId)) {
            params.put("lineId", lineId);
        }
        if (!TextUtils.isEmpty(startDate)) {
            params.put("startDate", startDate);
        }
        if (!TextUtils.isEmpty(endDate)) {
            params.put("endDate", endDate);
        }
        if (declareStatus != -1) {
            params.put("declareStatus", "" + declareStatus);
        }
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "20");
        // getTokenInfo() is dereferenced here, so a logged-in token is required.
        params.put("userId", AppContext.getInstance().getTokenInfo().getId());

        ApiObserver<GetReportList> observer = new ApiObserver<GetReportList>(activity, this) {
            @Override
            protected void onSuccess(GetReportList bean) {
                if (!isViewAttached()) return;
                // A null at any level, or a page with no rows, becomes showError(69650), so
                // showReports never receives an empty list.
                if (bean == null || bean.getData() == null || bean.getData().getData() == null || bean.getData().getData().size() == 0) {
                    getView().showError(69650);
                    return;
                }
                getView().showReports(bean.getData().getData());
            }
        };
        observer.setShowLoading(true);
        // During a pull-to-refresh, setRefreshing sets loadingSkipped, so neither dialog is shown.
        observer.setRefreshing(isRefreshing());
        ApiClient.getInspectionApi().getDeclareList(AppContext.getInstance().getTokenString(), params)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(observer);
    }

    @Override
    public void getProductLineList(String companyId) {
        if (TextUtils.isEmpty(companyId)) {
            LogUtils.log("companyId为空");
            return;
        }
        // showLoading stays off here, so this request shows no loading dialog.
        ApiObserver<GetProductLineList> observer = new ApiObserver<GetProductLineList>(activity, this) {
            @Override
            protected void onSuccess(GetProductLineList bean) {
                if (!isViewAttached()) return;
                // A missing or empty line list is reported through showMessageRes rather than
                // showError.
                if (bean == null || bean.getData() == null || bean.getData().size() == 0) {
                    getView().showMessageRes(69638);
                    return;
                }
                getView().showProductLines(bean.getData());
            }
        };
        ApiClient.getInspectionApi().getProductLineList(AppContext.getInstance().getTokenString(), AppContext.getInstance().getTokenInfo().getId(), companyId)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(observer);
    }
}
