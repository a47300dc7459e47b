/*
 * Loads one page of maintenance orders for the logged-in user from the inspection API and passes
 * it to the attached view, either the NORMAL (effective) set or the TIMEOUT (expired) set. Each
 * load builds a string parameter map, subscribes an ApiObserver to the request, and on success
 * either shows the list or a message resource when nothing came back. AppContext must already hold
 * token info, since its id is read without a check.
 */
package com.lordevo.inspection.ui.pcm.main.epb_maintain;

import android.app.Activity;
import android.text.TextUtils;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.MaintainList;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.HashMap;
import java.util.Map;

public class MaintainListPresenter extends BasePresenter<MaintainContract.View2>
        implements MaintainContract.Presenter {
    public MaintainListPresenter(Activity activity) {
        super(activity);
    }

    /**
     * Sends status NORMAL; pageNum goes out as text, so page 2 becomes "2", with pageSize always
     * fixed at 30.
     */
    @Override
    public void loadEffectiveMaintains(String companyName, int pageNum) {

        HashMap<String, String> params = new HashMap<>();
        params.put("userId", AppContext.getInstance().getTokenInfo().getId());
        params.put("pageNum", "" + pageNum);  // 页码
        params.put("pageSize", "30"); // 每页的数量
        params.put("maintainStatus", "NORMAL"); // 维保单状态
                        // The industry code is added only when non-empty, so a null or empty code
                        // leaves the key out instead of sending a blank value.
                        if (!TextUtils.isEmpty(AppContext.getInstance().getIndustryCode())){
                params.put("industryCode", AppContext.getInstance().getIndustryCode());

            }

        // Without a company name the request carries no name key.
        if (!TextUtils.isEmpty(companyName)) {
            params.put("companyName", companyName);
        }

        ApiObserver<MaintainList> listApiObserver = new ApiObserver<MaintainList>(activity, this) {
            @Override
            protected void onSuccess(MaintainList data) {
                // The response can arrive after the view has detached, so it is dropped rather
                // than calling a missing view.
                if (!isViewAttached()) {
                    return;
                }
                // 69721: no effective maintenance orders
                if (data == null) {
                    // A null response, a null list and an empty list all end in the same message.
                    getView().showMessageRes(69721);
                } else {
                    if (data.getData() == null) {
                        getView().showMessageRes(69721);
                    } else if (data.getData().size() == 0) {
                        getView().showMessageRes(69721);
                    } else {
                        getView().showEffectiveList(data.getData());
                    }

                }


            }
        };
        // A loading indicator is requested, and the observer gets the presenter's lifecycle; the
        // stream is also composed with this presenter's lifecycle binding.
        listApiObserver.setShowLoading(true);
        listApiObserver.setLifecycle(getLifecycle());
        // Both loads call the same endpoint; only maintainStatus and the result handling differ.
        ApiClient.getInspectionApi().getPoliceList(AppContext.getInstance().getTokenString(), params)
                .compose(LifecycleTransformer.bindLifecycle(this))
                .subscribe(listApiObserver);

    }

    /**
     * Mirrors the effective load, but with status TIMEOUT, message 69720 and showExpiredList.
     */
    @Override
    public void loadExpiredMaintains(String companyName, int pageNum) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", AppContext.getInstance().getTokenInfo().getId());
        params.put("pageNum", "" + pageNum);  // 页码
        params.put("pageSize", "30"); // 每页的数量
        params.put("maintainStatus", "TIMEOUT"); // 维保单状态

            if (!TextUtils.isEmpty(AppContext.getInstance().getIndustryCode())){
                params.put("industryCode", AppContext.getInstance().getIndustryCode());

            }

        if (!TextUtils.isEmpty(companyName)) {
            params.put("companyName", companyName);
        }

        ApiObserver<MaintainList> listApiObserver = new ApiObserver<MaintainList>(activity, this) {
            @Override
            protected void onSuccess(MaintainList data) {
                if (!isViewAttached()) {
                    return;
                }

                // 69720: no expired maintenance orders
                if (data == null) {
                    getView().showMessageRes(69720);
                } else {
                    if (data.getData() == null){
                        getView().showMessageRes(69720);
                    } else if (data.getData().size() == 0) {
                        getView().showMessageRes(69720);
                    } else {
                        getView().showExpiredList(data.getData());
                    }

                }

            }
        };
        listApiObserver.setShowLoading(true);
        listApiObserver.setLifecycle(getLifecycle());
        ApiClient.getInspectionApi().getPoliceList(AppContext.getInstance().getTokenString(), params)
                .compose(LifecycleTransformer.bindLifecycle(this))
                .subscribe(listApiObserver);

    }
}
