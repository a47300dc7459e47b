/*
 * Builds a paged company-list query and a plate company selection request, sends both through the
 * inspection API with the session token from AppContext, and hands the results to the attached
 * view. Each request is bound to this presenter with LifecycleTransformer before subscribing. Each
 * success callback first checks that the view is still attached. The company list shows a loading
 * indicator while it runs; the selection request runs silently through a SilentSubscriber.
 */
package com.lordevo.inspection.ui.pcm.main.company_list;

import android.app.Activity;
import android.text.TextUtils;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.api.SilentSubscriber;
import com.lordevo.inspection.bean.CompanySelection;
import com.lordevo.inspection.bean.GetCompanyList;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.HashMap;
import java.util.Map;

/**
 * 企业列表
 *
 */
public class CompanyListPresenter extends BasePresenter<CompanyListContract.View2> implements CompanyListContract.Presenter {

    public CompanyListPresenter(Activity activity) {
        super(activity);
    }

    /**
     * Assembles the query map. pageNum and a fixed pageSize of 30 are always sent, and ProjectId
     * goes in as userId. Industry code is read from AppContext rather than from the arguments.
     * Name, status, industry and division are added only when non-empty, and riskStatus only when
     * non-zero. For example, pageIndex 2, riskStatus 0 and companyName "A" send pageNum=2,
     * pageSize=30, userId and companyName=A, with no risk entry.
     */
    @Override
    public void loadCompanies(String ProjectId, int riskStatus, int pageIndex, String companyName, String industry, String companyStatus,String division) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", pageIndex+"");
        params.put("pageSize", "30");
        params.put("userId", ProjectId);

        if (!TextUtils.isEmpty(AppContext.getInstance().getIndustryCode())) {
            params.put("industryCode", AppContext.getInstance().getIndustryCode());
        }
        if (!TextUtils.isEmpty(companyName)) {
            params.put("companyName", companyName);
        }
        if (!TextUtils.isEmpty(companyStatus)) {
            params.put("companyStatus", companyStatus);
        }
        if (!TextUtils.isEmpty(industry)) {
            params.put("industry", industry);
        }
        if (!TextUtils.isEmpty(division)){
            params.put("division",division);
        }

        // Zero is treated as no risk filter, so riskStatus=0 is never sent.
        if (riskStatus != 0) {
            params.put("riskStatus", riskStatus+"");
        }

        ApiObserver<GetCompanyList> observer = new ApiObserver<GetCompanyList>(activity, this) {
            @Override
            protected void onSuccess(GetCompanyList companies) {
                // Drops the result if the view detached while the request was in flight.
                if (!isViewAttached()) return;
                // 69633 表示无企业数据
                if ( companies== null) {
                    getView().showMessageRes(69633);
                    return;
                }
                // The wrapper, its data and the inner list are each checked on their own. A null
                // at any level, or an empty list, gets the same status 69633 as a missing body, so
                // showCompanies is reached only with a non-empty list.
                if (companies.getData() == null){
                    getView().showMessageRes(69633);
                    return;
                }
                if (companies.getData().getData()== null){
                    getView().showMessageRes(69633);
                    return;
                }
                if (companies.getData().getData().size() == 0){
                    getView().showMessageRes(69633);
                    return;
                }
                getView().showCompanies(companies.getData().getData());

            }
        };
        observer.setShowLoading(true);
        observer.setLifecycle(getLifecycleProvider());

        // The token is passed as its own argument next to the query map, not inside it.
        ApiClient.getInspectionApi().getGetCompanyList(AppContext.getInstance().getTokenString(), params)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(observer);
    }

    /**
     * Requests the plate company list for ProjectId with no loading indicator. A null response is
     * passed on as null rather than reported, so showCompanySelection must accept null.
     */
    @Override
    public void loadCompanySelection( String ProjectId) {
        SilentSubscriber<CompanySelection> subscriber = new SilentSubscriber<CompanySelection>(activity, this) {
            @Override
            protected void onSuccess(CompanySelection companySelection) {
                if (!isViewAttached()) return;

                getView().showCompanySelection(companySelection == null ? null : companySelection.getData());
            }
        };

        subscriber.setShowLoading(false);
        subscriber.setLifecycle(getLifecycleProvider());

        ApiClient.getInspectionApi().getPlateCompanyList(AppContext.getInstance().getTokenString(), ProjectId)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(subscriber);
    }


}
