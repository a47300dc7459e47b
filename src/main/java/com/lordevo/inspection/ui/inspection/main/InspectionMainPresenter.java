/*
 * Loads the server resource list for an industry code and hands it to the attached View2.
 * loadResources builds an ApiObserver, asks getServerList with the current token string, binds the
 * call to this presenter's lifecycle and subscribes. A null response, null data or an empty list
 * all show message resource 69653; any other list goes to showResources.
 */
package com.lordevo.inspection.ui.inspection.main;

import android.app.Activity;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.bean.SystemResourceList;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.LifecycleTransformer;

public class InspectionMainPresenter extends BasePresenter<InspectionMainContract.View2>
        implements InspectionMainContract.Presenter {
    public InspectionMainPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void loadResources(String industrycode) {
        ApiObserver<SystemResourceList> observer = new ApiObserver<SystemResourceList>(activity, this) {
            @Override
            protected void onSuccess(SystemResourceList data) {
                // Results arriving after the view is detached are dropped, so getView is never
                // called without a view.
                if (!isViewAttached()) {
                    return;
                }
                if(data == null){
                    getView().showMessageRes(69653);
                    return;
                }
                if (data.getData() == null) {
                    getView().showMessageRes(69653);
                } else if (data.getData().size() == 0) {
                    getView().showMessageRes(69653);
                } else {
                    getView().showResources(data.getData());
                }
            }
        };

        // The token is read from AppContext at call time; compose runs before subscribe so the
        // lifecycle binding covers the observer.
        ApiClient.getInspectionApi()
                .getServerList(AppContext.getInstance().getTokenString(), industrycode)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(observer);
    }
}
