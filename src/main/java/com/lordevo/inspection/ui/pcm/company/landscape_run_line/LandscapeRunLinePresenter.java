/*
 * Fetches a company's product lines and a line's running-status data through the inspection API,
 * using the app's token, and hands non-empty results to the attached view. Each request is built
 * as a string map, bound to the presenter's lifecycle and handled by an ApiObserver that shares
 * the presenter's loading indicator. A null response, a null list or an empty list shows a message
 * resource instead of calling the view. Results that arrive after the view has detached are
 * dropped.
 */
package com.lordevo.inspection.ui.pcm.company.landscape_run_line;

import android.app.Activity;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.GetLineDeviceStatusData;
import com.lordevo.inspection.bean.GetProductLineList;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.HashMap;

public class LandscapeRunLinePresenter extends BasePresenter<LandscapeRunLineContract.View2> implements LandscapeRunLineContract.Presenter {

    public LandscapeRunLinePresenter(Activity activity) {
        super(activity);
    }


    @Override
    public void loadProductLines(String userId, String companyId) {
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("userId", userId);
        requestMap.put("companyId", companyId);
        // The observer receives both the activity and this presenter, so it can manage the loading
        // indicator and reach the view.
        ApiObserver<GetProductLineList> observer = new ApiObserver<GetProductLineList>(activity,this) {
            @Override
            protected void onSuccess(GetProductLineList data) {
                // The request may finish after the screen has gone, so the response is ignored
                // when no view is attached.
                if (!isViewAttached()) {
                    return;
                }
                // A null body, a null list and an empty list all show the same message, so
                // showProductLines only ever gets a non-empty list.
                if (data == null) {
                    getView().showMessageRes(0x11060);
                    return;
                }else{
                    if (((GetProductLineList) data).getData() == null) {
                        getView().showMessageRes(0x11060);
                        return;
                    }
                    if (((GetProductLineList) data).getData().size() == 0) {
                        getView().showMessageRes(0x11060);
                        return;
                    }
                }
                getView().showProductLines(((GetProductLineList) data).getData());
            }

            @Override
            protected void onFailure(String token) {
                // On failure the loading indicator is dismissed and nothing is passed to the view.
                super.dismissLoading();
                if (!isViewAttached()) {
                }
            }
        };
        // Shares the presenter's loading indicator, so it shows while the request runs.
        observer.setLoading(getLoading());
        // bindToLifecycle ties the subscription to this presenter's lifecycle.
        ApiClient.getInspectionApi().getProductLineData(AppContext.getInstance().getTokenString(), requestMap)
                .compose(LifecycleTransformer.bindToLifecycle(this))
                .subscribe(observer);

    }
    @Override
    public void loadDeviceStatus(String userId, String configId,String date) {
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("userId", userId);
        requestMap.put("configId", configId);
        requestMap.put("date", date);
        // Sent as a fixed "1" on every status request.
        requestMap.put("isTransit", "1");
        // There is no onFailure override here, so failures fall to ApiObserver's default handling.
        ApiObserver<GetLineDeviceStatusData> observer = new ApiObserver<GetLineDeviceStatusData>(activity,this) {
            @Override
            protected void onSuccess(GetLineDeviceStatusData data) {
                if (!isViewAttached()) {
                    return;
                }
                // The same three empty cases as for product lines show their own message, so
                // showDeviceStatus only receives non-empty lists.
                if (data == null) {
                    getView().showMessageRes(0x11061);
                    return;
                }
                if (data.getData() == null) {
                    getView().showMessageRes(0x11061);
                    return;
                }
                if (data.getData().size() == 0) {
                    getView().showMessageRes(0x11061);
                    return;
                }
                getView().showDeviceStatus(data.getData());
            }
        };
        observer.setLoading(getLoading());
        ApiClient.getInspectionApi().getRunningDataAnalysis(AppContext.getInstance().getTokenString(), requestMap)
                .compose(LifecycleTransformer.bindToLifecycle(this))
                .subscribe(observer);

    }
}
