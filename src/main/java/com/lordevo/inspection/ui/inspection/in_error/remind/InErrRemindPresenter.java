/*
 * Sends the two remind requests and routes each answer to the attached view. Both methods build an
 * ApiObserver tied to the activity and this presenter, turn on its loading indicator, send the
 * token from AppContext with the request, and bind the subscription to this presenter through
 * LifecycleTransformer. Each success callback returns early when no view is attached, so a
 * response that arrives after the view has gone is dropped.
 */
package com.lordevo.inspection.ui.inspection.in_error.remind;

import android.app.Activity;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.in_bean.GetINUserList;
import com.lordevo.inspection.bean.in_bean.PostINErrMsg;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.bean.BaseBoolData;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.HashMap;

/**
 * 取得平面图的可提醒人员，并发送异常提醒
 */
public class InErrRemindPresenter extends BasePresenter<InErrRemindContract.InErrRemindView> implements InErrRemindContract.Presenter {

    public InErrRemindPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void getUserList(String companyId, String loginUserId, String planId) {
        // The three query values are sent as given; a null argument is stored as a null map value.
        HashMap<String, String> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("loginUserId", loginUserId);
        params.put("planId", planId);
        ApiObserver<GetINUserList> observer = new ApiObserver<GetINUserList>(activity, this) {
            @Override
            protected void onSuccess(GetINUserList data) {
                if (!isViewAttached()) {
                    return;
                }
                // A null response body reaches the view as a null list, which the view contract
                // treats as no users fetched.
                getView().showUsers(data == null ? null : data.getData());
            }
        };
        observer.setShowLoading(true);
        ApiClient.getInspectionApi().getinUserList(AppContext.getInstance().getTokenString(), params)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(observer);
    }

    @Override
    public void postRemind(PostINErrMsg msg) {
        ApiObserver<BaseBoolData> observer = new ApiObserver<BaseBoolData>(activity, this) {
            @Override
            protected void onSuccess(BaseBoolData data) {
                if (!isViewAttached()) {
                    return;
                }
                // Only a non-null body whose data flag is true counts as success; a null body
                // reports false.
                getView().onRemindResult(data != null && data.isData());
            }
        };
        observer.setShowLoading(true);
        ApiClient.getInspectionApi().postErrMsgSms(AppContext.getInstance().getTokenString(), msg)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(observer);
    }
}
