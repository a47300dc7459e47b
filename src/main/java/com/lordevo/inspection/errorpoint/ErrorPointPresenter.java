/*
 * Builds each inspection-exception request and sends it with the user's token through the
 * inspection API. Each result goes to the attached view. Every request uses an ApiObserver with
 * the loading indicator on and is bound to this presenter with LifecycleTransformer. Each
 * onSuccess checks isViewAttached first and drops the result if the view is gone. The two public
 * detail loaders differ only in the parameters they put in the map, and both go through one
 * private request method.
 */
package com.lordevo.inspection.errorpoint;

import android.app.Activity;
import android.text.TextUtils;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.in_bean.ErrorImageList;
import com.lordevo.inspection.bean.in_bean.ErrorPointDetail;
import com.lordevo.inspection.bean.in_bean.ErrorPointList;
import com.lordevo.inspection.bean.in_bean.PointErrorContentList;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.bean.BaseBoolData;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.HashMap;

/**
 * 巡检异常的请求，结果只交给仍然连接的界面
 */
public class ErrorPointPresenter extends BasePresenter<ErrorPointContract.View2> implements ErrorPointContract.Presenter {

    public ErrorPointPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void loadErrorImages(String companyId, String keyword, int pageNum) {
        // All query values are strings. The page size is fixed at 20 and pageNum is turned into
        // text, so page 2 sends pageNum="2".
        HashMap<String, String> params = new HashMap<>();
        params.put("companyId", companyId);
        // 没有关键字时不带 keyword
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        params.put("pageNum", pageNum + "");
        params.put("pageSize", "20");
        ApiObserver<ErrorImageList> observer = new ApiObserver<ErrorImageList>(activity, this) {
            @Override
            protected void onSuccess(ErrorImageList data) {
                if (!isViewAttached()) {
                    return;
                }
                // A missing or empty page becomes a message resource instead of an empty list. As
                // a result, showErrorImages is only ever called with at least one entry.
                if (data == null || data.getData() == null || data.getData().size() == 0) {
                    getView().showMessageRes(69668);
                    return;
                }
                getView().showErrorImages(data.getData());
            }
        };
        observer.setShowLoading(true);
        // Only this request passes the presenter's isRefreshing() state on to its observer.
        observer.setRefreshing(isRefreshing());
        ApiClient.getInspectionApi().getPointExceptionPlanList(AppContext.getInstance().getTokenString(), params)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(observer);
    }

    @Override
    public void getPointErrorInfoList(String planId) {
        ApiObserver<PointErrorContentList> observer = new ApiObserver<PointErrorContentList>(activity, this) {
            @Override
            protected void onSuccess(PointErrorContentList data) {
                if (!isViewAttached()) {
                    return;
                }
                // Unlike the plan list, a null or empty result is forwarded as is, so the view
                // must handle null here.
                getView().showPointErrorContents(data == null ? null : data.getData());
            }
        };
        observer.setShowLoading(true);
        ApiClient.getInspectionApi().getExceptionPlanDetail(AppContext.getInstance().getTokenString(), planId)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(observer);
    }

    /**
     * Looks up a detail by record id alone, through the same request as the two-argument
     * loadPointDetail.
     */
    @Override
    public void loadErrorDetail(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        loadPointDetail(params);
    }

    @Override
    public void loadPointDetail(String id, String logPointId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        // logPointId is added only when it has text, so loadPointDetail(id, null) sends the same
        // map as loadErrorDetail(id).
        if (!TextUtils.isEmpty(logPointId)) {
            params.put("logPointId", logPointId);
        }
        loadPointDetail(params);
    }

    private void loadPointDetail(HashMap<String, String> params) {
        ApiObserver<ErrorPointDetail> observer = new ApiObserver<ErrorPointDetail>(activity, this) {
            @Override
            protected void onSuccess(ErrorPointDetail data) {
                if (!isViewAttached()) {
                    return;
                }
                // A null response becomes a null detail, which the contract defines as "no detail
                // fetched".
                getView().showPointDetail(data == null ? null : data.getData());
            }
        };
        observer.setShowLoading(true);
        ApiClient.getInspectionApi().getExceptionPointList(AppContext.getInstance().getTokenString(), params)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(observer);
    }

    @Override
    public void postErrorPoint(ErrorPointList.ErrorPoint errorPoint) {
        ApiObserver<BaseBoolData> observer = new ApiObserver<BaseBoolData>(activity, this) {
            @Override
            protected void onSuccess(BaseBoolData data) {
                if (!isViewAttached()) {
                    return;
                }
                // A null response counts as false, so the view gets true only when the response's
                // data flag is true.
                getView().showHasError(data != null && data.isData());
            }
        };
        observer.setShowLoading(true);
        // Gives the loading indicator a "submitting" text for this request.
        observer.setMessage("提交中");
        ApiClient.getInspectionApi().postExceptionPoint(AppContext.getInstance().getTokenString(), errorPoint)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(observer);
    }
}
