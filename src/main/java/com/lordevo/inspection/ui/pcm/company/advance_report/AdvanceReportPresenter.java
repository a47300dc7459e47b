/*
 * Sends four inspection API requests for the advance-declaration screen and turns each response
 * into one call on the view: the company's lines, a yes/no on the begin time, a yes/no on the
 * submit, and one declaration. Each request follows the same steps: build an ApiObserver whose
 * onSuccess checks the view, register it with the presenter's composite disposable, bind the call
 * to the presenter's lifecycle, then subscribe. Every call sends the current token string from
 * AppContext. Only the line request also sends the logged-in user's id.
 */
package com.lordevo.inspection.ui.pcm.company.advance_report;

import android.app.Activity;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.GetAdvanceReportDetail;
import com.lordevo.inspection.bean.GetAdvanceReportList;
import com.lordevo.inspection.bean.GetProductLineList;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.bean.BaseBoolData;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every result is dropped when the view has gone, since a response can arrive after the screen
 * closed.
 */
public class AdvanceReportPresenter extends BasePresenter<AdvanceReportContract.View2> implements AdvanceReportContract.Presenter {
    public AdvanceReportPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void loadProductLines(String companyId) {
        // This request runs without a loading dialog, unlike the other three.
        ApiObserver<GetProductLineList> observer = new ApiObserver<GetProductLineList>(activity, this) {
            @Override
            protected void onSuccess(GetProductLineList bean) {
                if (!isViewAttached()) {
                    return;
                }
                // A null response or null data becomes a new empty list, so the view never
                // receives null here.
                getView().showProductLines(bean == null || bean.getData() == null ? new ArrayList<>() : bean.getData());
            }
        };
        // The observer is registered with the presenter's disposable container before subscribing,
        // so the presenter can dispose of it together with its other requests.
        observer.setCompositeDisposable(getCompositeDisposable());
        ApiClient.getInspectionApi()
                .getProductLineList(AppContext.getInstance().getTokenString(), AppContext.getInstance().getTokenInfo().getId(), companyId)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(observer);
    }

    @Override
    public void checkBeginTime(String companyId, String lineId, String beginTime) {
        // The begin-time check goes out as a map with these three keys. A null argument is put in
        // the map as a null value.
        HashMap<String, String> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("lineId", lineId);
        params.put("beginTime", beginTime);
        ApiObserver<BaseBoolData> observer = new ApiObserver<BaseBoolData>(activity, this) {
            @Override
            protected void onSuccess(BaseBoolData data) {
                if (!isViewAttached()) {
                    return;
                }
                // A null body reads as false, so a check with no answer counts as not declarable.
                getView().onBeginTimeChecked(data != null && data.isResult());
            }
        };
        observer.setShowLoading(true);
        observer.setCompositeDisposable(getCompositeDisposable());
        ApiClient.getInspectionApi().getDeclareBeginTime(AppContext.getInstance().getTokenString(), params)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(observer);
    }

    @Override
    public void submitReport(GetAdvanceReportList.AdvanceReport report) {
        ApiObserver<BaseBoolData> observer = new ApiObserver<BaseBoolData>(activity, this) {
            @Override
            protected void onSuccess(BaseBoolData data) {
                if (!isViewAttached()) {
                    return;
                }
                // A missing body counts as a failed post.
                getView().onSubmitResult(data != null && data.isResult());
            }
        };
        observer.setShowLoading(true);
        observer.setCompositeDisposable(getCompositeDisposable());
        ApiClient.getInspectionApi().postAheadDeclare(AppContext.getInstance().getTokenString(), report)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(observer);
    }

    /**
     * A pull to refresh (setRefreshing(true)) loads without the loading dialog.
     */
    @Override
    public void loadReport(String id) {
        ApiObserver<GetAdvanceReportDetail> observer = new ApiObserver<GetAdvanceReportDetail>(activity, this) {
            @Override
            protected void onSuccess(GetAdvanceReportDetail detail) {
                if (!isViewAttached()) {
                    return;
                }
                // A null response passes null to showReport, which is the same signal the view
                // gets for an unreadable detail.
                getView().showReport(detail == null ? null : detail.getData());
            }
        };
        observer.setShowLoading(!isRefreshing());
        observer.setCompositeDisposable(getCompositeDisposable());
        ApiClient.getInspectionApi().getAdvanceReportDetail(AppContext.getInstance().getTokenString(), id)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(observer);
    }
}
