/*
 * Fetches a point's detail and its images from the inspection API and hands each result to the
 * attached view. Each load builds a string parameter map and wraps the call in an ApiObserver.
 * That observer shows loading, copies the presenter's refreshing flag and is tied to the
 * presenter's lifecycle. It then forwards the data, or null, to the view.
 */
package com.lordevo.inspection.ui.inspection.home_point_detail;

import android.app.Activity;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.in_bean.GetINCompanyImagePointDetail;
import com.lordevo.inspection.bean.in_bean.GetINPointDetail;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.HashMap;

public class PointDetailPresenterImpl extends BasePresenter<HomePointDetailContract.PointDetailView> implements HomePointDetailContract.PointDetailPresenter {
  public PointDetailPresenterImpl(Activity activity) {
    super(activity);
  }
  
  @Override
  public void loadPointImages(String companyId, String reportDayId, String pointId, String startTime, String endTime) {
    // All five values go into the map as given; none is checked, so a null argument is stored as a
    // null map value.
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("companyId", companyId);
    params.put("pointId", pointId);
    params.put("reportDayId", reportDayId);
    params.put("startTime", startTime);
    params.put("endTime", endTime);
    ApiObserver<GetINCompanyImagePointDetail> apiObserver = new ApiObserver<GetINCompanyImagePointDetail>(activity, this) {
      @Override
      protected void onSuccess(GetINCompanyImagePointDetail getINPointDetail) {
        // A response that arrives after the view has detached is dropped rather than dereferencing
        // a missing view.
        if (!PointDetailPresenterImpl.this.isViewAttached()) {
          return;
        }
        // A null body is reported as null rather than skipped, so while a view is attached it is
        // called once for each successful response.
        if (getINPointDetail == null) {
          PointDetailPresenterImpl.this.getView().showPointImages(null);
        } else {
          PointDetailPresenterImpl.this.getView().showPointImages(getINPointDetail.getData());
        }
      }
    };
    apiObserver.setShowLoading(true);
    // The presenter's refreshing flag is read when the request is built, not when the response
    // arrives.
    apiObserver.setRefreshing(isRefreshing());
    // Composing with the lifecycle transformer ties this request's stream to the presenter's
    // lifecycle.
    ApiClient.getInspectionApi().getINFedBackList(AppContext.getInstance().getTokenString(), params)
      .compose(LifecycleTransformer.bindLifecycle(this))
      .subscribe(apiObserver);
  }
  
  @Override
  public void loadPointDetail(String companyId, String pointId, String day) {
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("companyId", companyId);
    params.put("pointId", pointId);
    // Unlike the image request, the detail is keyed by a single day rather than by a report day
    // and a time range.
    params.put("day", day);
    
    ApiObserver<GetINPointDetail> apiObserver = new ApiObserver<GetINPointDetail>(activity, this) {
      @Override
      protected void onSuccess(GetINPointDetail getINPointDetail) {
        if (!PointDetailPresenterImpl.this.isViewAttached()) {
          return;
        }
        if (getINPointDetail == null) {
          PointDetailPresenterImpl.this.getView().showPointDetail(null);
        } else {
          PointDetailPresenterImpl.this.getView().showPointDetail(getINPointDetail.getData());
        }
      }
    };
    apiObserver.setShowLoading(true);
    apiObserver.setRefreshing(isRefreshing());
    ApiClient.getInspectionApi().getPointDetail(AppContext.getInstance().getTokenString(), params)
      .compose(LifecycleTransformer.bindLifecycle(this))
      .subscribe(apiObserver);
  }
}
