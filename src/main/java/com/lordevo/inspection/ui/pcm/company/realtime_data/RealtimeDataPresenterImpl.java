/*
 * Turns each load request from a real-time data screen into one inspection API call that carries
 * the stored session token. For each call it builds a parameter map and creates an `ApiObserver`
 * tied to the activity and this presenter. It sets the loading dialog, then subscribes through
 * `LifecycleTransformer.bind(this)`. Most success handlers first check that a view is still
 * attached, then send a usable result to the matching `show` callback. A null or empty result goes
 * to `showMessageRes` instead, with one message id per request type.
 */
package com.lordevo.inspection.ui.pcm.company.realtime_data;

import android.app.Activity;
import android.text.TextUtils;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.GetLineRealTimeData;
import com.lordevo.inspection.bean.GetProductLineList;
import com.lordevo.inspection.bean.GetTimeLimit;
import com.lordevo.inspection.bean.ProductLineList;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.HashMap;
import java.util.List;

public class RealtimeDataPresenterImpl extends BasePresenter<RealtimeDataContract.RealtimeDataView> implements RealtimeDataContract.RealtimeDataPresenter {

    public RealtimeDataPresenterImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void loadProductLines(String companyId) {
        // Requests only page 1 with a page size of 99, so a company with more lines returns just
        // the first 99.
        final HashMap<String, String> params = new HashMap<>();
        params.put("companyId", companyId);
        // The user id comes from the stored token info, not from a parameter as in the other loads
        // that take one.
        params.put("loginUserId", AppContext.getInstance().getTokenInfo().getId());
        params.put("pageNum", "1");
        params.put("pageSize", "99");
        ApiObserver<ProductLineList> observer = new ApiObserver<ProductLineList>(activity, this) {
            @Override
            protected void onSuccess(ProductLineList productLineList) {
                // The response can arrive after the screen is gone, so nothing touches the view
                // then.
                if (!isViewAttached()) return;
                // A null body, null data and an empty list all lead to the same message, so the
                // view cannot tell them apart.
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
        observer.setShowLoading(true);
        observer.setLoadingDialog(getLoadingDialog());
        // The token string goes as a separate argument, and the map carries the query fields.
        ApiClient.getInspectionApi().getEnvProtectLineList(AppContext.getInstance().getTokenString(), params).compose(LifecycleTransformer.bind(this)).subscribe(observer);
    }

    @Override
    public void loadLineRealTimeData(String loginUserId, String companyId, String lineId, String date) {
        HashMap<String, String> params = new HashMap<>();
        params.put("loginUserId", loginUserId);
        params.put("companyId", companyId);
        params.put("dateTime", date);
        // When `lineId` is null or empty the "configId" key is left out entirely rather than sent
        // blank.
        if (!TextUtils.isEmpty(lineId))
            params.put("configId", lineId);

        ApiObserver<GetLineRealTimeData> observer = new ApiObserver<GetLineRealTimeData>(activity, this) {
            @Override
            protected void onSuccess(GetLineRealTimeData getLineRealTimeData) {
                if (!isViewAttached()) return;
                if (getLineRealTimeData == null) {
                    getView().showMessageRes(69687);
                    return;
                }

                if (getLineRealTimeData.getData() == null) {
                    getView().showMessageRes(69687);
                    return;
                }

                if (getLineRealTimeData.getData().size() == 0) {
                    getView().showMessageRes(69687);
                    return;
                }

                // Only a non-empty list reaches the view.
                getView().showLineRealTimeData(getLineRealTimeData.getData());

            }
        };
        observer.setLoadingDialog(getLoadingDialog());
        observer.setShowLoading(true);
        ApiClient.getInspectionApi().getLineDeviceDealData(AppContext.getInstance().getTokenString(), params).compose(LifecycleTransformer.bind(this)).subscribe(observer);
    }

    @Override
    public void loadLineDataList(String loginUserId, String companyId, String ecParentId, String date) {
        HashMap<String, String> params = new HashMap<>();
        params.put("loginUserId", loginUserId);
        params.put("companyId", companyId);
        params.put("dateTime", date);
        // The caller's `ecParentId` is sent under the key "lineId", a different key from the
        // "configId" used by the real-time load.
        if (!TextUtils.isEmpty(ecParentId))
            params.put("lineId", ecParentId);

        // The observer receives the list directly, so only null and empty checks are needed, not a
        // wrapper check.
        ApiObserver<List<GetLineRealTimeData.LineListData>> observer = new ApiObserver<List<GetLineRealTimeData.LineListData>>(activity, this) {
            @Override
            protected void onSuccess(List<GetLineRealTimeData.LineListData> lineListData) {
                if (!isViewAttached()) return;
                if (lineListData == null) {
                    getView().showMessageRes(69688);
                    return;
                }

                if (lineListData.size() == 0) {
                    getView().showMessageRes(69688);
                    return;
                }
                getView().showLineListData(lineListData);
            }
        };
        observer.setLoadingDialog(getLoadingDialog());
        observer.setShowLoading(true);
        ApiClient.getInspectionApi().getEnvProtectLineKeyFactorData(AppContext.getInstance().getTokenString(), params).compose(LifecycleTransformer.bind(this)).subscribe(observer);
    }

    @Override
    public void loadProductLineData(String companyId) {
        // No parameter map is built, and `setShowLoading` is not called for this request, unlike
        // the three loads above.
        ApiObserver<GetProductLineList> observer = new ApiObserver<GetProductLineList>(activity, this) {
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
                if (getProductLineList.getData().size() == 0) {
                    getView().showMessageRes(69638);
                    return;
                }
                getView().showProductLineList(getProductLineList.getData());
            }
        };
        observer.setLoadingDialog(getLoadingDialog());
        // The user id is again read from the stored token info, and the company id is passed
        // positionally.
        ApiClient.getInspectionApi().getProductLineList(AppContext.getInstance().getTokenString(), AppContext.getInstance().getTokenInfo().getId(), companyId).compose(LifecycleTransformer.bind(this)).subscribe(observer);
    }

    @Override
    public void loadTimeLimit(String loginUserId, String companyId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("loginUserId", loginUserId);
        params.put("companyId", companyId);
        ApiObserver<GetTimeLimit> observer = new ApiObserver<GetTimeLimit>(activity, this) {
            @Override
            protected void onSuccess(GetTimeLimit getTimeLimit) {
                if (!isViewAttached()) return;
                // The value goes straight to the view with no null or empty check, unlike the
                // other handlers.
                getView().showTimeLimit(getTimeLimit.getData());
            }
        };

        observer.setLoadingDialog(getLoadingDialog());
        ApiClient.getInspectionApi().getTimeLimitData(AppContext.getInstance().getTokenString(), params).compose(LifecycleTransformer.bind(this)).subscribe(observer);
    }
}
