/*
 * Sends three token-authenticated requests to the inspection API and passes their results to the
 * attached view. Each method builds an ApiObserver that copies the presenter's loading and
 * error-display flags. It then sends the current token from AppContext, ties the request to this
 * presenter's lifecycle through LifecycleTransformer, and subscribes. Every success callback first
 * checks that the view is still attached, so a response that arrives after detach is dropped.
 */
package com.lordevo.inspection.ui.inspection.start_inspection.feedback_err;

import android.app.Activity;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.CommonCodeList;
import com.lordevo.inspection.bean.in_bean.GetFeedBackErrorPointData;
import com.lordevo.inspection.bean.in_bean.PostFeedBackErrorPointData;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.bean.BaseBoolData;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.List;

public class FeedBackPresenterImpl extends BasePresenter<FeedBackErrorContract.FeedBackView> implements FeedBackErrorContract.FeedBackPresenter {

    public FeedBackPresenterImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void submitFeedback(PostFeedBackErrorPointData data) {
        ApiObserver<BaseBoolData> observer = new ApiObserver<BaseBoolData>(activity, this) {
            @Override
            protected void onSuccess(BaseBoolData data) {
                // Without this check, a reply that lands after the screen has gone would call
                // getView() on a detached presenter.
                if (!FeedBackPresenterImpl.this.isViewAttached()) {
                    return;
                }
                // Only the response's boolean flag reaches the view, unchanged.
                FeedBackPresenterImpl.this.getView().showSubmitResult(data.isData());
            }
        };
        // Both flags are set before subscribe, so they apply from the start of the request.
        observer.setShowLoading(isShowLoading());
        observer.setShowError(isShowError());
        ApiClient.getInspectionApi().postFederBackDetail(AppContext.getInstance().getTokenString(), data).compose(LifecycleTransformer.bindToLifecycle(this)).subscribe(observer);
    }

    @Override
    public void loadCommonCodes() {
        ApiObserver<List<CommonCodeList.CommonCode>> observer = new ApiObserver<List<CommonCodeList.CommonCode>>(activity, this) {
            @Override
            protected void onSuccess(List<CommonCodeList.CommonCode> list) {
                if (!FeedBackPresenterImpl.this.isViewAttached()) {
                    return;
                }
                // A null list and an empty list lead to the same message resource, and
                // showErrorTypes is skipped in both cases.
                if (list == null) {
                    FeedBackPresenterImpl.this.getView().showMessageRes(69667);
                    return;
                }
                if (list.size() == 0) {
                    FeedBackPresenterImpl.this.getView().showMessageRes(69667);
                    return;
                }
                FeedBackPresenterImpl.this.getView().showErrorTypes(list);
            }
        };
        observer.setShowLoading(isShowLoading());
        observer.setShowError(isShowError());
        ApiClient.getInspectionApi().getCategoryCodeList(AppContext.getInstance().getTokenString()).compose(LifecycleTransformer.bindToLifecycle(this)).subscribe(observer);
    }

    @Override
    public void loadPointDetail(String pointId) {
        ApiObserver<GetFeedBackErrorPointData> observer = new ApiObserver<GetFeedBackErrorPointData>(activity, this) {
            @Override
            protected void onSuccess(GetFeedBackErrorPointData data) {
                if (!FeedBackPresenterImpl.this.isViewAttached()) {
                    return;
                }
                // A null response returns silently, with no message, unlike loadCommonCodes.
                if (data == null) {
                    return;
                }
                // The wrapper is unwrapped here, so the view gets only the payload returned by
                // getData().
                FeedBackPresenterImpl.this.getView().showPointDetail(data.getData());

            }
        };
        observer.setShowLoading(isShowLoading());
        observer.setShowError(isShowError());
        // pointId is passed to the request as given, with no check for null or empty values.
        ApiClient.getInspectionApi().getExceptionFeedBackList(AppContext.getInstance().getTokenString(), pointId).compose(LifecycleTransformer.bindToLifecycle(this)).subscribe(observer);

    }

}
