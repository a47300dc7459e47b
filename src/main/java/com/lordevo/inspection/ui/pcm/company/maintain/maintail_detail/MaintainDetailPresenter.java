/*
 * Turns the four contract requests into authenticated calls on the inspection API and routes each
 * reply to one view callback. Every request carries the token string from AppContext, copies the
 * presenter's hide-loading flag onto its ApiObserver, turns on error toasts and is composed with
 * LifecycleTransformer bound to this presenter. Each success handler returns early when no view is
 * attached. The two paged lookups fix the page size at 30. They report a null or empty page
 * through showMessageRes instead of passing an empty list, so the view must treat those codes as
 * no data.
 */
package com.lordevo.inspection.ui.pcm.company.maintain.maintail_detail;

import android.app.Activity;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.MaintainList;
import com.lordevo.inspection.bean.MaintainSubmitModel;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.bean.BaseBoolData;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.HashMap;

public class MaintainDetailPresenter extends BasePresenter<MaintainDetailContract.MaintainDetailView> implements
    MaintainDetailContract.MaintainDetailPresenterApi {
    public MaintainDetailPresenter(Activity context) {
        super(context);
    }

    @Override
    public void fetchRecords(String equipId, String startDate, String endDate, int pageNum) {
        // Page numbers are sent as strings, so pageNum 2 becomes "2". pageSize stays at 30, and
        // MaintainRunTimeListActivity compares against that value to decide whether more pages may
        // exist.
        HashMap<String, String> params = new HashMap<>();
        params.put("equipId", equipId);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "30");
        ApiObserver<MaintainList> observer = new ApiObserver<MaintainList>(
            activity, this) {
            @Override
            protected void onSuccess(MaintainList info) {
                if (!MaintainDetailPresenter.this.isViewAttached()) {
                    return;
                }
                // A null reply, null data and an empty list are all handled the same way: the view
                // gets 69718, and showRecords is never called with an empty list.
                if (info == null) {
                    MaintainDetailPresenter.this.getView().showMessageRes(69718);
                    return;
                }
                if (info.getData() == null) {
                    MaintainDetailPresenter.this.getView().showMessageRes(69718);
                    return;
                }
                if (info.getData().isEmpty()) {
                    MaintainDetailPresenter.this.getView().showMessageRes(69718);
                    return;
                }
                MaintainDetailPresenter.this.getView().showRecords(info.getData());
            }
        };
        // The flag the caller set through setHideLoading just before this call decides whether the
        // observer shows its loading indicator.
        observer.setHideLoading(isHideLoading());
        observer.setShowErrorToast(true);
        ApiClient.getInspectionApi().getMainList(AppContext.getInstance().getTokenString(), params).compose(LifecycleTransformer.create(this)).subscribe(observer);

    }

    @Override
    public void fetchMaintainDetail(String maintainId) {
        ApiObserver<MaintainList.Maintain> observer = new ApiObserver<MaintainList.Maintain>(
            activity, this) {
            @Override
            protected void onSuccess(MaintainList.Maintain maintain) {
                if (!MaintainDetailPresenter.this.isViewAttached()) {
                    return;
                }
                // The detail result goes to showMaintain without the null checks that the list
                // lookups apply.
                MaintainDetailPresenter.this.getView().showMaintain(maintain);
            }
        };
        observer.setHideLoading(isHideLoading());
        observer.setShowErrorToast(true);
        ApiClient.getInspectionApi().getMaintainRecordDetail(AppContext.getInstance().getTokenString(), maintainId).compose(LifecycleTransformer.create(this)).subscribe(observer);
    }

    @Override
    public void fetchProcessRecords(String maintainId, String processStatus, int pageNum) {
        HashMap<String, String> params = new HashMap<>();
        params.put("maintainId", maintainId);
        params.put("processStatus", processStatus);
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "30");
        ApiObserver<MaintainList> observer = new ApiObserver<MaintainList>(
            activity, this) {
            @Override
            protected void onSuccess(MaintainList info) {
                if (!MaintainDetailPresenter.this.isViewAttached()) {
                    return;
                }
                // This follows the same empty-result rule as fetchRecords but sends 69719, so a
                // view can tell an empty process list from an empty record list.
                if (info == null) {
                    MaintainDetailPresenter.this.getView().showMessageRes(69719);
                    return;
                }
                if (info.getData() == null) {
                    MaintainDetailPresenter.this.getView().showMessageRes(69719);
                    return;
                }
                if (info.getData().isEmpty()) {
                    MaintainDetailPresenter.this.getView().showMessageRes(69719);
                    return;
                }
                MaintainDetailPresenter.this.getView().showProcessRecords(info.getData());
            }
        };
        observer.setHideLoading(isHideLoading());
        observer.setShowErrorToast(true);
        // Process records come from getMaintainList, a different endpoint from the getMainList
        // that fetchRecords uses, though both return a MaintainList.
        ApiClient.getInspectionApi().getMaintainList(AppContext.getInstance().getTokenString(), params).compose(LifecycleTransformer.create(this)).subscribe(observer);
    }

    @Override
    public void submitMaintain(MaintainSubmitModel body) {
        ApiObserver<BaseBoolData> observer = new ApiObserver<BaseBoolData>(
            activity, this) {
            @Override
            protected void onSuccess(BaseBoolData info) {
                if (!MaintainDetailPresenter.this.isViewAttached()) {
                    return;
                }
                // The returned BaseBoolData is never read; any successful reply is reported as
                // onSubmitResult(true).
                MaintainDetailPresenter.this.getView().onSubmitResult(true);
            }
        };
        observer.setHideLoading(isHideLoading());
        observer.setShowErrorToast(true);
        // getTokenInfo().getId() is read when the request is built, so a user must be present in
        // AppContext.
        ApiClient.getInspectionApi().postMaintainConfirm(AppContext.getInstance().getTokenString(), AppContext.getInstance().getTokenInfo().getId(), body).compose(LifecycleTransformer.create(this)).subscribe(observer);
    }

}
