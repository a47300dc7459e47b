package com.lordevo.inspection.ui.pcm.epb.risk_company_list;

import android.app.Activity;
import android.text.TextUtils;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.CompanyList;
import com.lordevo.inspection.bean.CompanySelection;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.HashMap;
import java.util.Map;

public class RiskCompanyListPresenter extends BasePresenter<RiskCompanyListContract.View2> implements RiskCompanyListContract.Presenter {

    public RiskCompanyListPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void loadCompanyList(String inspectorId, String divisionCode, String searchKey, int riskType, int pageNum) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("loginUserId", inspectorId);
        if(!TextUtils.isEmpty(divisionCode))
            paramMap.put("divisionCode", divisionCode);
        if(!TextUtils.isEmpty(searchKey))
            paramMap.put("searchKey", searchKey);
        if(riskType!=0)
            paramMap.put("riskStatus", riskType+"");
        paramMap.put("pageSize", "20");
        paramMap.put("pageNum", pageNum+"");
        if(!TextUtils.isEmpty(AppContext.getInstance().getIndustryCode())){
            paramMap.put("industryCode", AppContext.getInstance().getIndustryCode());
        }
        ApiObserver<CompanyList> ob = new ApiObserver<CompanyList>(activity, this) {
            @Override
            protected void onSuccess(CompanyList entity) {
                if (!isViewAttached()) {
                    return;
                }
                if (entity == null) {
                    getView().showMessageRes(69673);
                    return;
                }
                if (entity.getData()==null) {
                    getView().showMessageRes(69673);
                    return;
                }
                if (entity.getData().size() == 0) {
                    getView().showMessageRes(69673);
                    return;
                }
                getView().showCompanyList(entity.getData());
            }
        };
        ob.setShowLoading(true);
        ob.setTag(getTag());
        ApiClient.getInspectionApi().getCompanyDiskList(AppContext.getInstance().getTokenString(), paramMap)
                .compose(LifecycleTransformer.bindLifecycle(this))
                .subscribe(ob);
    }

    @Override
    public void loadCompanySelection(String parentDivisionCode) {
        ApiObserver<CompanySelection> ob = new ApiObserver<CompanySelection>(activity, this) {
            @Override
            protected void onSuccess(CompanySelection entity) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showSelection(entity == null ? null : entity.getData());
            }
        };
        ob.setShowLoading(true);
        ob.setTag(getTag());
        ApiClient.getInspectionApi().getPlateCompanyList(AppContext.getInstance().getTokenString(), parentDivisionCode)
                .compose(LifecycleTransformer.bindLifecycle(this))
                .subscribe(ob);
    }

}
