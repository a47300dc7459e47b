/*
 * Requests a company's lines and hands each outcome to the attached View2. A non-empty list goes
 * to showWorkShops or showProductLines. A null body, null data or empty data becomes
 * showMessageRes with one fixed code per request. Both requests show a loading indicator and copy
 * the presenter's refreshing flag into their observer.
 */
package com.lordevo.inspection.ui.pcm.main.line_list;

import android.app.Activity;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.GetProductLineList;
import com.lordevo.inspection.bean.ProductLineList;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.HashMap;

public class ProductLinePresenter extends BasePresenter<ProductLineContract.View2> implements ProductLineContract.Presenter {

    public ProductLinePresenter(Activity mActivity) {
        super(mActivity);
    }

    @Override
    public void loadProductLines(String companyId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", companyId);
        map.put("isTransit", "1");
        ApiObserver<GetProductLineList> observer = new ApiObserver<GetProductLineList>(activity, this) {

            @Override
            protected void onSuccess(GetProductLineList bean) {
                if (!isViewAttached()) {
                    return;
                }

                if (bean == null) {
                    getView().showMessageRes(69638);
                    return;
                }
                if (bean.getData() == null) {
                    getView().showMessageRes(69638);
                    return;
                }
                if (bean.getData().size() == 0) {
                    getView().showMessageRes(69638);
                    return;
                }
                getView().showWorkShops(bean.getData());
            }
        };
        observer.setShowLoading(true);
        // Read when the request is built, so a fragment's setRefreshing(true) just before the call
        // is what marks this load as a refresh.
        observer.setRefreshing(isRefreshing());
        ApiClient.getInspectionApi().getAllLineList(AppContext.getInstance().getTokenString(), companyId).compose(LifecycleTransformer.bind(this)).subscribe(observer);
    }

    @Override
    public void loadProductLinePage(String companyId, String loginUserId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", companyId);
        map.put("loginUserId", loginUserId);
        map.put("pageNum", "1");
        map.put("pageSize", "99");
        ApiObserver<ProductLineList> observer = new ApiObserver<ProductLineList>(activity, this) {

            @Override
            protected void onSuccess(ProductLineList bean) {
                if (!isViewAttached()) {
                    return;
                }

                if (bean == null) {
                    getView().showMessageRes(69686);
                    return;
                }
                if (bean.getData() == null) {
                    getView().showMessageRes(69686);
                    return;
                }
                if (bean.getData().size() == 0) {
                    getView().showMessageRes(69686);
                    return;
                }
                // Only a non-empty list reaches the view.
                getView().showProductLines(bean.getData());
            }
        };
        observer.setShowLoading(true);
        observer.setRefreshing(isRefreshing());
        ApiClient.getInspectionApi().getEnvProtectLineList(AppContext.getInstance().getTokenString(), map).compose(LifecycleTransformer.bind(this)).subscribe(observer);
    }

}
