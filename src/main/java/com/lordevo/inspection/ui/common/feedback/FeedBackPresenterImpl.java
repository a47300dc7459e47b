/*
 * Builds a form map from the title, the description, a fixed platform tag and the logged-in user's
 * id. It posts the map through the inspection API with a progress dialog, then forwards the
 * server's success flag to the view if the view is still attached. The request is tied to the
 * presenter's lifecycle through LifecycleTransformer.
 */
package com.lordevo.inspection.ui.common.feedback;

import android.app.Activity;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.bean.BaseBoolData;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.HashMap;

public class FeedBackPresenterImpl extends BasePresenter<FeedBackContract.View2> implements FeedBackContract.Presenter{

    public FeedBackPresenterImpl(Activity mContext) {
        super(mContext);
    }

    /**
     * 提交用户反馈问题到服务器。
     */
    @Override
    public void submitFeedback(String title, String info) {

        HashMap<String,String> body = new HashMap<>();
        body.put("title",title);
        body.put("info",info);
        body.put("phonetype","Android");
        // This line needs stored token info; if getTokenInfo() returns null, it throws before any
        // request is made.
        body.put("userId", AppContext.getInstance().getTokenInfo().getId());

        ApiObserver<BaseBoolData> observer = new ApiObserver<BaseBoolData>(this.mContext, this) {
            @Override
            protected void onSuccess(BaseBoolData baseData) {
                // The request can finish after the screen has gone, so the result is dropped when
                // no view is attached.
                if (!isViewAttached()) return;
                getView().onFeedbackResult(baseData.isIs_success());
            }
        };

        // The dialog is shown while the request runs; the observer receives the presenter's dialog
        // instance.
        observer.setShowDialog(true);
        observer.setDialog(getDialog());
        ApiClient.getInspectionApi().postFeedback(body)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(observer);
    }
}
