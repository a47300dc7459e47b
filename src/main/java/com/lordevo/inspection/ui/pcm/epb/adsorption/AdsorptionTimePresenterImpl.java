/*
 * Builds the query for one page of adsorption times, sends it through the inspection API and
 * reports the result to the attached view. Every kind of empty result becomes the no-data code
 * that the activity handles.
 */
package com.lordevo.inspection.ui.pcm.epb.adsorption;

import android.app.Activity;
import android.text.TextUtils;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.GetAdsorptionTimeList;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.HashMap;

public class AdsorptionTimePresenterImpl extends BasePresenter<AdsorptionTimeContract.AdsorptionTimeView> implements AdsorptionTimeContract.AdsorptionTimePresenter {

    public AdsorptionTimePresenterImpl(Activity activity) {

        super(activity);
    }


    @Override
    public void loadAdsorptionTimes(String userId, String companyName, String startDate, String endDate, final int pageNum) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        // Fixed page size; the activity compares the result count with 20 to decide whether
        // another page may exist.
        map.put("pageSize", "20");
        map.put("pageNum", "" + pageNum);
        // Blank filters are left out of the query instead of being sent as empty values.
        if (!TextUtils.isEmpty(companyName)) {
            map.put("companyName", companyName);
        }
        if (!TextUtils.isEmpty(AppContext.getInstance().getIndustryCode())) {
            map.put("industryCode", AppContext.getInstance().getIndustryCode());
        }
        ApiObserver<GetAdsorptionTimeList> observer = new ApiObserver<GetAdsorptionTimeList>(activity, this) {
            @Override
            protected void onSuccess(GetAdsorptionTimeList getAdsorptionTimeList) {
                // A reply that arrives after the view detaches is dropped.
                if (!isViewAttached()) return;
                // 69717 tells the view that no data was returned
                if (getAdsorptionTimeList == null) {
                    getView().showMessageRes(69717);
                    return;
                }
                // Null data and an empty list are reported the same way as a null body, so the
                // activity needs only one empty path.
                if (getAdsorptionTimeList.getData() == null) {
                    getView().showMessageRes(69717);
                    return;
                }

                if (getAdsorptionTimeList.getData().size() == 0) {
                    getView().showMessageRes(69717);
                    return;
                }
                getView().showAdsorptionTimes(getAdsorptionTimeList.getData());
            }
        };
        observer.setShowLoading(true);
        // The refreshing flag is read when the request is built, so the value the activity set
        // just before calling applies to this request.
        observer.setRefreshing(isRefreshing());
        ApiClient.getInspectionApi().getEquipInfoGroupList(AppContext.getInstance().getTokenString(), map)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(observer);
    }

}
