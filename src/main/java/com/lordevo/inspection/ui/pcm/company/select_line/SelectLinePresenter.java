/*
 * Fetches a company's two line lists from the inspection API and hands non-empty results to the
 * view. For each request, a null response, null data or an empty list all end in showMessageRes
 * with that list's own code, so the view can show the empty state of the matching tab. Both calls
 * are tied to the presenter's lifecycle through LifecycleTransformer, and both callbacks return
 * early once the view has detached. The product-line call sends a parameter map and turns on the
 * loading display, while the control-line call passes the token, user id and company id as
 * separate arguments.
 */
package com.lordevo.inspection.ui.pcm.company.select_line;

import android.app.Activity;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.GetProductLineList;
import com.lordevo.inspection.bean.ProductLineList;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.HashMap;

public class SelectLinePresenter extends BasePresenter<SelectLineContract.View2> implements SelectLineContract.Presenter {


    public SelectLinePresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void requestProductLines(String companyId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("companyId", companyId);
        // The login user id comes from the stored token info; the token string itself is passed
        // separately in the API call.
        params.put("loginUserId", AppContext.getInstance().getTokenInfo().getId());
        params.put("pageNum", "1");
        // Only the first page of at most 99 lines is requested; lines beyond that are never
        // loaded.
        params.put("pageSize", "99");
        ApiObserver<ProductLineList> apiObserver = new ApiObserver<ProductLineList>(activity, this) {
            @Override
            protected void onSuccess(ProductLineList productLineList) {
                // The activity may have closed while the request ran, and getView would then have
                // nothing to update.
                if (!isViewAttached()) return;
                if (productLineList == null) {
                    getView().showMessageRes(69686);
                    return;
                }
                if (productLineList.getData() == null) {
                    getView().showMessageRes(69686);
                    return;
                }

                if (productLineList.getData().size() == 0) {
                    getView().showMessageRes(69686);
                    return;
                }
                getView().showProductLines(productLineList.getData());
            }
        };
        // Only this request calls setShowLoading; the control-line request sets the loading view
        // but does not call it.
        apiObserver.setShowLoading(true);
        apiObserver.setLoadingView(getLoadingView());
        ApiClient.getInspectionApi().getEnvProtectLineList(AppContext.getInstance().getTokenString(), params)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(apiObserver);
    }

    @Override
    public void requestControlLines(String companyId) {
        ApiObserver<GetProductLineList> apiObserver = new ApiObserver<GetProductLineList>(activity, this) {
            @Override
            protected void onSuccess(GetProductLineList getProductLineList) {
                if (!isViewAttached()) return;
                if (getProductLineList == null) {
                    getView().showMessageRes(69638);
                    return;
                }
                if (getProductLineList.getData() == null) {
                    getView().showMessageRes(69638);
                    return;
                }

                // All three empty cases send 69638, which the activity acts on only while the
                // control-line tab is showing.
                if (getProductLineList.getData().size() == 0) {
                    getView().showMessageRes(69638);
                    return;
                }
                getView().showControlLines(getProductLineList.getData());
            }
        };
        apiObserver.setLoadingView(getLoadingView());
        ApiClient.getInspectionApi().getProductLineList(
                AppContext.getInstance().getTokenString(), AppContext.getInstance().getTokenInfo().getId(), companyId)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(apiObserver);
    }
}
