/*
 * Makes the two network requests behind the activity: the product lines of a company, and the
 * device statuses of a line for a day. Both requests carry the token string from AppContext. Each
 * call is composed with a lifecycle transformer built from this presenter, then subscribed to by
 * an ApiObserver. The observer's onSuccess passes results to the view only while a view is
 * attached.
 */
package com.lordevo.inspection.ui.pcm.company.show_all_hbar_data;

import android.app.Activity;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.GetLineDeviceStatusData;
import com.lordevo.inspection.bean.GetProductLineList;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.HashMap;

public class ShowAllHbarDataPresenter extends BasePresenter<ShowAllHbarDataContract.View2> implements ShowAllHbarDataContract.Presenter {

    public ShowAllHbarDataPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void loadProductLines(String companyId) {
        ApiObserver<GetProductLineList> observer = new ApiObserver<GetProductLineList>(activity, this) {
            @Override
            protected void onSuccess(GetProductLineList getProductLineList) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showProductLines(getProductLineList.getData());
            }
        };
        observer.setDialog(getDialog());
        ApiClient.getInspectionApi().getProductLineList(AppContext.getInstance().getTokenString(), AppContext.getInstance().getTokenInfo().getId(),
                companyId)
                .compose(LifecycleTransformer.create(this))
                .subscribe(observer);
    }

    @Override
    public void loadDeviceStatus(String userId, String lineId, String day) {
        // Request parameters as a string map: lineId goes under configId, and an empty day is sent
        // as an empty date.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("configId", lineId);
        map.put("date", day);
        map.put("isTransit", "1");
        ApiObserver<GetLineDeviceStatusData> observer = new ApiObserver<GetLineDeviceStatusData>(activity, this) {
            @Override
            protected void onSuccess(GetLineDeviceStatusData data) {
                if (!isViewAttached()) {
                    return;
                }
                // A null response, a null list and an empty list all report the same message id to
                // the view. showDeviceStatus is therefore called only with a non-empty list.
                if (data == null) {
                    getView().showMessageRes(69640);
                    return;
                }
                if (data.getData() == null) {
                    getView().showMessageRes(69640);
                    return;
                }
                if (data.getData().size() == 0) {
                    getView().showMessageRes(69640);
                    return;
                }
                getView().showDeviceStatus(data.getData());
            }
        };
        // The status request shows a loading indicator; the product-line request only sets the
        // dialog.
        observer.setShowLoading(true);
        observer.setDialog(getDialog());
        ApiClient.getInspectionApi().getRunningDataAnalysis(AppContext.getInstance().getTokenString(), map)
                .compose(LifecycleTransformer.create(this))
                .subscribe(observer);
    }
}
