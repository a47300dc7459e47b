/*
 * Builds query maps for two paged maintenance lookups, sends each with the current token through
 * the inspection API, and hands non-empty results to the attached view. Both requests are bound to
 * this presenter's lifecycle through the transformer. Both use a cancelable observer that shows
 * the loading view. A null response, null data or an empty list becomes a message code instead of
 * a list, and each method has its own code.
 */
package com.lordevo.inspection.ui.pcm.main.maintain;

import android.app.Activity;
import android.text.TextUtils;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.MaintainList;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.HashMap;

public class MaintainPresenterImpl extends BasePresenter<MaintainContract.MaintainView> implements MaintainContract.MaintainPresenter {
    public MaintainPresenterImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void loadMaintainList(String companyId, String startDate, String endDate, int status, String equipName, int pageNum) {
        HashMap<String, String> p = new HashMap<>();
        p.put("companyId", companyId);
        // pageNum is sent as text, so 2 becomes "2". The page size is fixed at 30 items.
        p.put("pageNum", pageNum + "");
        p.put("pageSize", "30");
        p.put("startDate", startDate);
        p.put("endDate", endDate);
        // An empty or null equipName leaves the key out instead of sending a blank filter.
        if (!TextUtils.isEmpty(equipName)) {
            p.put("equipName", equipName);
        }
        // A status of 0 sends no maintainStatus filter, 1 maps to NORMAL, and any other nonzero
        // value, such as 2 or -1, maps to TIMEOUT.
        if (status != 0) {
            p.put("maintainStatus", status == 1 ? "NORMAL" : "TIMEOUT");
        }
        ApiObserver<MaintainList> observer = new ApiObserver<MaintainList>(activity, this) {
            @Override
            protected void onSuccess(MaintainList response) {
                // Results that arrive after the view has detached are dropped, so getView() is
                // only used while a view is attached.
                if (!isViewAttached()) return;
                // A null response, null data and an empty list all end in the same message code,
                // so the view gets either a non-empty list or that message.
                if (response == null) {
                    getView().showMessageRes(69703);
                } else {
                    if (response.getData() == null) {
                        getView().showMessageRes(69703);
                    } else {
                        if (response.getData().size() == 0) {
                            getView().showMessageRes(69703);
                        } else {
                            getView().showMaintainList(response.getData());
                        }
                    }
                }
            }
        };
        // Both settings are applied to the observer before it is subscribed.
        observer.setCancelable(true);
        observer.setLoadingView(getLoadingView());
        ApiClient.getInspectionApi()
                .getLastMaintain(AppContext.getInstance().getTokenString(), p)
                .compose(LifecycleTransformer.bindLifecycle(this))
                .subscribe(observer);
    }

    @Override
    public void loadEquipMaintainList(String companyId, String equipName, int pageNum) {
        // Uses the same paging as loadMaintainList, but without a date range or status, and calls
        // a different endpoint.
        HashMap<String, String> p = new HashMap<>();
        p.put("companyId", companyId);
        p.put("pageNum", pageNum + "");
        p.put("pageSize", "30");
        if (!TextUtils.isEmpty(equipName)) {
            p.put("equipName", equipName);
        }
        ApiObserver<MaintainList> observer = new ApiObserver<MaintainList>(activity, this) {
            @Override
            protected void onSuccess(MaintainList response) {
                if (!isViewAttached()) return;
                // Empty outcomes here report their own message code, separate from the one
                // loadMaintainList uses.
                if (response == null) {
                    getView().showMessageRes(69702);
                } else {
                    if (response.getData() == null) {
                        getView().showMessageRes(69702);
                    } else {
                        if (response.getData().size() == 0) {
                            getView().showMessageRes(69702);
                        } else {
                            getView().showEquipMaintainList(response.getData());
                        }
                    }
                }
            }
        };
        observer.setCancelable(true);
        observer.setLoadingView(getLoadingView());
        ApiClient.getInspectionApi()
                .getINMaintainListStt(AppContext.getInstance().getTokenString(), p)
                .compose(LifecycleTransformer.bindLifecycle(this))
                .subscribe(observer);
    }
}
