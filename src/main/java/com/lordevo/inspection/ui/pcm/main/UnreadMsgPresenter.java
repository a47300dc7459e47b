package com.lordevo.inspection.ui.pcm.main;

import android.app.Activity;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.GetUnReadMsgNum;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.LifecycleTransformer;

/**
 * 读取企业的未读告警数：实时与历史两项相加作为角标数。
 */
public class UnreadMsgPresenter extends BasePresenter<UnreadMsgContract.UnreadMsgView> implements UnreadMsgContract.Presenter {

    public UnreadMsgPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void loadByCompanyId(String companyId) {
        ApiObserver<GetUnReadMsgNum> observer = new ApiObserver<GetUnReadMsgNum>(activity, this) {
            @Override
            protected void onSuccess(GetUnReadMsgNum data) {
                if (!isViewAttached()) return;
                if (data == null || data.getData() == null) {
                    getView().showMessageRes(69635);
                    return;
                }
                getView().showUnreadCount(data.getData().getRealTimeUnreadNum() + data.getData().getHistoryUnreadNum());
            }
        };
        ApiClient.getInspectionApi().getUnReadMsgNum(AppContext.getInstance().getTokenString(), companyId, AppContext.getInstance().getTokenInfo().getId())
                .compose(LifecycleTransformer.bind(this))
                .subscribe(observer);
    }
}
