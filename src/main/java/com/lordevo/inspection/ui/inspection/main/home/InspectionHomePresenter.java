/*
 * Issues the home screen's network requests and passes their results to the attached View2. Every
 * load method follows the same path. It builds the request parameters, creates an ApiObserver tied
 * to the activity and this presenter, and gives the observer a loading setting and the presenter's
 * disposables. It then composes the API call with the presenter's lifecycle transformer and
 * subscribes. Each success callback first checks that a view is still attached, because a response
 * can arrive after the screen is gone, and only then forwards the payload's data.
 */
package com.lordevo.inspection.ui.inspection.main.home;

import android.app.Activity;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.CompanyImageList;
import com.lordevo.inspection.bean.in_bean.GetINCompanyImageDetail;
import com.lordevo.inspection.bean.in_bean.InspectionTopCount;
import com.lordevo.inspection.bean.in_bean.InspectionTrendList;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.HashMap;

public class InspectionHomePresenter extends BasePresenter<InspectionHomeContract.View2> implements InspectionHomeContract.Presenter {

    public InspectionHomePresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void loadTopCountByDay(String companyId, String day) {
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", companyId);
        map.put("day", day);
        ApiObserver<InspectionTopCount> observer = new ApiObserver<InspectionTopCount>(this.activity, this) {
            @Override
            protected void onSuccess(InspectionTopCount t) {
                if (!InspectionHomePresenter.this.isViewAttached()) {
                    return;
                }
                if (t == null) {
                    InspectionHomePresenter.this.getView().showTopCountByDay(null);
                } else {
                    InspectionHomePresenter.this.getView().showTopCountByDay(t.getData());
                }
            }
        };
        observer.setShowLoading(isShowLoading());
        observer.setDisposables(getDisposables());
        // The token string goes with the request as its own argument, and the map carries the
        // query values.
        ApiClient.getInspectionApi().getInspectionTopCount(AppContext.getInstance().getTokenString(), map).compose(LifecycleTransformer.bind(this)).subscribe(observer);
    }

    @Override
    public void loadTopCount(String companyId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", companyId);
        map.put("loginUserId", AppContext.getInstance().getTokenInfo().getId());
        ApiObserver<InspectionTopCount> observer = new ApiObserver<InspectionTopCount>(this.activity, this) {
            @Override
            protected void onSuccess(InspectionTopCount t) {
                if (!InspectionHomePresenter.this.isViewAttached()) {
                    return;
                }
                if (t == null) {
                    InspectionHomePresenter.this.getView().showTopCount(null);
                } else {
                    InspectionHomePresenter.this.getView().showTopCount(t.getData());
                }
            }
        };
        observer.setShowLoading(isShowLoading());
        observer.setDisposables(getDisposables());
        ApiClient.getInspectionApi().getInspectionTopCountV2(AppContext.getInstance().getTokenString(), map).compose(LifecycleTransformer.bind(this)).subscribe(observer);
    }

    @Override
    public void loadCompanyImages(String companyId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", companyId);
        map.put("loginUserId", AppContext.getInstance().getTokenInfo().getId());
        ApiObserver<CompanyImageList> observer = new ApiObserver<CompanyImageList>(this.activity, this) {
            @Override
            protected void onSuccess(CompanyImageList t) {
                if (!InspectionHomePresenter.this.isViewAttached()) {
                    return;
                }
                // A null response, null data and an empty list are all reported with the same
                // message resource and never reach showCompanyImages, so the view only ever gets a
                // non-empty list. For example, a response whose data has size 0 passes the first
                // two checks and stops at the third.
                if (t == null) {
                    InspectionHomePresenter.this.getView().showMessageRes(69701);
                    return;
                }

                if (t.getData() == null) {
                    InspectionHomePresenter.this.getView().showMessageRes(69701);
                    return;
                }
                if (t.getData().size() == 0) {
                    InspectionHomePresenter.this.getView().showMessageRes(69701);
                    return;
                }

                InspectionHomePresenter.this.getView().showCompanyImages(t.getData());
            }
        };
        observer.setShowLoading(isShowLoading());
        observer.setDisposables(getDisposables());
        ApiClient.getInspectionApi().getPlanImageList(AppContext.getInstance().getTokenString(), map).compose(LifecycleTransformer.bind(this)).subscribe(observer);
    }

    @Override
    public void loadCompanyImageDetail(String id) {
        ApiObserver<GetINCompanyImageDetail> observer = new ApiObserver<GetINCompanyImageDetail>(this.activity, this) {
            @Override
            protected void onSuccess(GetINCompanyImageDetail t) {
                if (!InspectionHomePresenter.this.isViewAttached()) {
                    return;
                }
                if (t == null) {
                    InspectionHomePresenter.this.getView().showCompanyImageDetail((GetINCompanyImageDetail.INCompanyImageDetail) null);
                    return;
                }
                InspectionHomePresenter.this.getView().showCompanyImageDetail(t.getData());
            }
        };
        // Always shows loading here, whatever isShowLoading returns, unlike the other load
        // methods.
        observer.setShowLoading(true);
        observer.setDisposables(getDisposables());
        ApiClient.getInspectionApi().getPlanImageDetail(AppContext.getInstance().getTokenString(), id).compose(LifecycleTransformer.bind(this)).subscribe(observer);
    }

    @Override
    public void loadInspectionTrend(String companyId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", companyId);
        ApiObserver<InspectionTrendList> observer = new ApiObserver<InspectionTrendList>(this.activity, this) {
            @Override
            protected void onSuccess(InspectionTrendList t) {
                if (!InspectionHomePresenter.this.isViewAttached()) {
                    return;
                }
                if (t == null) {
                    InspectionHomePresenter.this.getView().showInspectionTrend(null);
                } else {
                    InspectionHomePresenter.this.getView().showInspectionTrend(t.getData());
                }
            }
        };
        observer.setShowLoading(isShowLoading());
        observer.setDisposables(getDisposables());
        ApiClient.getInspectionApi().getInspectionTrendList(AppContext.getInstance().getTokenString(), map).compose(LifecycleTransformer.bind(this)).subscribe(observer);
    }
}
