/*
 * Loads the server list for the given code through ApiClient, sending the session token from
 * AppContext. The request is tied to this presenter by LifecycleTransformer before subscribing. A
 * non-empty result goes to the attached view's showSystemResources; a null or empty result goes to
 * showMessageRes instead.
 */
package com.lordevo.inspection.ui.common.mine;

import android.app.Activity;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.bean.SystemResourceList;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.LifecycleTransformer;

public class MinePresenter extends BasePresenter<MineContract.MineViewContract> implements MineContract.MinePresenterContract{
    public MinePresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void loadSystemResources(String systemCode) {
        ApiObserver<SystemResourceList> observer = new ApiObserver<SystemResourceList>(activity, this) {
            @Override
            protected void onSuccess(SystemResourceList systemResourceList) {
                // The response can arrive after the view has detached, so this return stops
                // getView from being used then.
                if (!MinePresenter.this.isViewAttached())
                    return;
                // A null response, null data and an empty list are all treated the same way.
                if (systemResourceList == null || systemResourceList.getData() == null || systemResourceList.getData().size() == 0){
                    MinePresenter.this.getView().showMessageRes(69653);
                    return;
                }
                MinePresenter.this.getView().showSystemResources(systemResourceList.getData());
            }
        };
        // MineActivity passes the token info id as systemCode.
        ApiClient.getInspectionApi().getServerList(AppContext.getInstance().getTokenString(), systemCode)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(observer);
    }
}
