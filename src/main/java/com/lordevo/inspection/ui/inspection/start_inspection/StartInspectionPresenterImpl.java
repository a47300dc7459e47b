/*
 * Sends this screen's inspection requests to the API: submitting a point's data, comparing a
 * reference image with a shot image, and starting a patrol. Each method builds an ApiObserver tied
 * to the activity and this presenter, and turns on its loading indicator. It then sends the
 * current token from AppContext and binds the request to this presenter's lifecycle before
 * subscribing. Results reach the view only while it is still attached, so a reply that arrives
 * after the view detaches is dropped.
 */
package com.lordevo.inspection.ui.inspection.start_inspection;

import android.app.Activity;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.in_bean.GetImageSimilarity;
import com.lordevo.inspection.bean.in_bean.GetPatrolLogShiftVo;
import com.lordevo.inspection.bean.in_bean.PatrolStartQo;
import com.lordevo.inspection.bean.in_bean.PostPointData;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.bean.BaseBoolData;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.HashMap;

public class StartInspectionPresenterImpl extends BasePresenter<StartInspectionContract.StartInspectionView> implements StartInspectionContract.StartInspectionPresenter {

    public StartInspectionPresenterImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void submitPoint(PostPointData postPointData) {
        ApiObserver<BaseBoolData> observer = new ApiObserver<BaseBoolData>(activity, this) {
            @Override
            protected void onSuccess(BaseBoolData data) {
                // The reply can arrive after the screen has gone, so the view is touched only
                // while attached.
                if (!isViewAttached()) return;
                getView().onSubmitResult(data.isData());
            }

            @Override
            protected void onFailure(String error) {
                // Hides the loading indicator before the attach check, so the indicator is closed
                // even when the view is gone.
                dismissLoading();
                if (isViewAttached()) getView().onPostFailed(error);
            }
        };
        observer.showLoading(true);
        // Loading text shown while the submit request runs.
        observer.setMessage("提交中");
        ApiClient.getInspectionApi().neetWork(AppContext.getInstance().getTokenString(), postPointData)
                .compose(LifecycleTransformer.bindLifecycle(this))
                .subscribe(observer);
    }

    @Override
    public void compareImages(String url, String shootUrl, int index) {
        // The request body is a two-key map: the reference image under "url" and the captured one
        // under "shootUrl".
        HashMap<String, String> map = new HashMap<>();
        map.put("url", url);
        map.put("shootUrl", shootUrl);
        ApiObserver<GetImageSimilarity> observer = new ApiObserver<GetImageSimilarity>(activity, this) {
            @Override
            protected void onSuccess(GetImageSimilarity data) {
                if (!isViewAttached()) return;
                // index is handed back unchanged so the view can match the similarity result to
                // the item that asked for it.
                getView().onSimilarityResult(data.getData(), index);
            }

            @Override
            protected void onFailure(String error) {
                dismissLoading();
                if (isViewAttached()) getView().onPostFailed(error);
            }
        };
        observer.showLoading(true);
        ApiClient.getInspectionApi().getImageSimilarity(AppContext.getInstance().getTokenString(), map)
                .compose(LifecycleTransformer.bindLifecycle(this))
                .subscribe(observer);
    }

    @Override
    public void startPatrol(PatrolStartQo patrolStartQo) {
        // Only onSuccess is overridden here, so failure handling is left to ApiObserver's own
        // onFailure.
        ApiObserver<GetPatrolLogShiftVo> observer = new ApiObserver<GetPatrolLogShiftVo>(activity, this) {
            @Override
            protected void onSuccess(GetPatrolLogShiftVo data) {
                if (!isViewAttached()) return;
                getView().onShiftResult(data.getData());
            }
        };
        observer.showLoading(true);
        ApiClient.getInspectionApi().postStartPatro(AppContext.getInstance().getTokenString(), patrolStartQo)
                .compose(LifecycleTransformer.bindLifecycle(this))
                .subscribe(observer);
    }
}
