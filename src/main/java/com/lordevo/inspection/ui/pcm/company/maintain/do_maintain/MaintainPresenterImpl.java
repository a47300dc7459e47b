/*
 * Runs the maintenance network calls for the screens in this package. Each method builds an
 * ApiObserver that shows the shared loading dialog and sends a request through ApiClient with the
 * current token from AppContext. It binds the stream to this presenter with LifecycleTransformer
 * and forwards the success result to the view. Every onSuccess checks isViewAttached first, so a
 * result that arrives after the screen detaches is dropped.
 */
package com.lordevo.inspection.ui.pcm.company.maintain.do_maintain;

import android.app.Activity;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.GetMaintainDetail;
import com.lordevo.inspection.bean.MaintainList;
import com.lordevo.inspection.bean.MaintainStartModel;
import com.lordevo.inspection.bean.MaintainSubmitModel;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.bean.BaseBoolData;
import com.norvabex.baselib.net.LifecycleTransformer;

public class MaintainPresenterImpl extends BasePresenter<MaintainContract.MaintainView> implements MaintainContract.MaintainPresenter {
    public MaintainPresenterImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void loadMaintainById(String maintainId) {
        ApiObserver<MaintainList.Maintain> observer = new ApiObserver<MaintainList.Maintain>(activity, this) {
            @Override
            protected void onSuccess(MaintainList.Maintain result) {
                // Skips the view call when no view is attached, since the response can come back
                // after the screen has gone.
                if (!MaintainPresenterImpl.this.isViewAttached()) return;
                MaintainPresenterImpl.this.getView().showMaintain(result);
            }
        };
        observer.setLoadingDialog(getLoadingDialog());
        observer.setShowLoading(true);
        ApiClient.getInspectionApi().getMaintainRecordDetail(AppContext.getInstance().getTokenString(),
                maintainId)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(observer);
    }

    @Override
    public void loadStartDetail(String orgId, String QrcodeContent1, String QrcodeContent2) {
        MaintainStartModel param = new MaintainStartModel();
        param.setEquipId(QrcodeContent1);
        param.setTaskType(QrcodeContent2);
        ApiObserver<GetMaintainDetail> observer = new ApiObserver<GetMaintainDetail>(activity, this) {
            @Override
            protected void onSuccess(GetMaintainDetail result) {
                if (!MaintainPresenterImpl.this.isViewAttached()) return;
                // A null response still reaches the view as showStartDetail(null), which
                // MaintainToDoActivity treats as a failure and answers with a toast.
                if (result == null) {
                    MaintainPresenterImpl.this.getView().showStartDetail(null);
                } else {
                    MaintainPresenterImpl.this.getView().showStartDetail(result.getData());
                }

            }
        };
        observer.setLoadingDialog(getLoadingDialog());
        observer.setShowLoading(true);
        ApiClient.getInspectionApi().getStartMainTain(AppContext.getInstance().getTokenString(),
                param
        ).compose(LifecycleTransformer.bind(this))
                .subscribe(observer);

    }

    @Override
    public void submitMaintain(MaintainSubmitModel param) {
        ApiObserver<BaseBoolData> observer = new ApiObserver<BaseBoolData>(activity, this) {
            @Override
            protected void onSuccess(BaseBoolData result) {
                if (!MaintainPresenterImpl.this.isViewAttached()) return;
                // Always reports true; the BaseBoolData contents are not read, so any successful
                // response counts as a finished submission.
                MaintainPresenterImpl.this.getView().onSubmitDone(true);
            }
        };
        observer.setLoadingDialog(getLoadingDialog());
        observer.setShowLoading(true);
        // Sends the token and the logged-in user's id from AppContext's token info along with the
        // submit model.
        ApiClient.getInspectionApi().postSubmitMaintain(AppContext.getInstance().getTokenString(), AppContext.getInstance().getTokenInfo().getId(), param)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(observer);
    }
}
