/*
 * Turns alert-screen requests into inspection API calls and routes each response to one View2
 * callback. Each method builds a string parameter map or passes ids directly, then creates an
 * anonymous ApiObserver whose onSuccess checks isViewAttached and validates the response. It sets
 * the shared loading view and subscribes to the API call composed through
 * LifecycleTransformer.bind(this). Every request carries the session token from AppContext, and
 * several also read the current user id from its token info. List loaders reject a null body, null
 * data or an empty list with a per-endpoint message resource.
 */
package com.lordevo.inspection.ui.pcm.main.mvp;

import android.app.Activity;
import android.text.TextUtils;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.CompanySelection;
import com.lordevo.inspection.bean.GetAlertCompanyList;
import com.lordevo.inspection.bean.GetAlertList;
import com.lordevo.inspection.bean.GetAlertType;
import com.lordevo.inspection.bean.GetCompanyInfo;
import com.lordevo.inspection.bean.GetProductLineList;
import com.lordevo.inspection.bean.OperateUnit;
import com.lordevo.inspection.bean.ReadAlertMessage;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.bean.BaseBoolData;
import com.norvabex.baselib.net.LifecycleTransformer;
import com.norvabex.baselib.utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlertPresenterImpl extends BasePresenter<AlertContract.View2> implements AlertContract.Presenter {

    public AlertPresenterImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void loadProductLines(String companyId) {
        // An empty companyId stops here with a log line and no request, so the view gets no
        // callback; loadCompanyAlerts only logs and still sends its request.
        if(TextUtils.isEmpty(companyId)){
            LogUtils.log("companyId为空");
            return;
        }
        ApiObserver<GetProductLineList> apiObserver = new ApiObserver<GetProductLineList>(activity,this) {
            @Override
            protected void onSuccess(GetProductLineList data) {
                // The response is delivered asynchronously, so the view may have detached
                // meanwhile; every onSuccess in this class returns silently in that case.
                if(!isViewAttached()) return;
                // A null body, a null list and an empty list all map to the same message resource,
                // so showProductLines is only reached with at least one product line.
                if(data==null) {
                    getView().showMessageRes(69638);
                    return;
                }
                if(data.getData()==null){
                    getView().showMessageRes(69638);
                    return;
                }
                if(data.getData().size()==0){
                    getView().showMessageRes(69638);
                    return;
                }
                getView().showProductLines(data.getData());
            }
        };
        // Only the loading view is set here; setShowLoading(true) is called only by
        // loadCompanyInfo, updateCompanyFlag and the three alert-list loaders.
        apiObserver.setLoadingView(getLoadingView());
        // The user id is read from AppContext's token info at call time rather than passed in by
        // the caller.
        ApiClient.getInspectionApi().getProductLineList(AppContext.getInstance().getTokenString(),AppContext.getInstance().getTokenInfo().getId(),companyId)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(apiObserver);
    }

    @Override
    public void loadCompanyInfo(String companyId) {
        ApiObserver<GetCompanyInfo> apiObserver = new ApiObserver<GetCompanyInfo>(activity,this) {
            @Override
            protected void onSuccess(GetCompanyInfo data) {
                if(!isViewAttached()) return;
                // The company object goes to showCompany as returned, without the emptiness checks
                // the list loaders apply.
                getView().showCompany(data.getData());
            }
        };
        apiObserver.setShowLoading(true);
        apiObserver.setLoadingView(getLoadingView());
        ApiClient.getInspectionApi().getCompanyInfo(AppContext.getInstance().getTokenString(),companyId)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(apiObserver);
    }

    @Override
    public void loadCompanySelection(String companyId) {
        ApiObserver<CompanySelection> apiObserver = new ApiObserver<CompanySelection>(activity,this) {
            @Override
            protected void onSuccess(CompanySelection data) {
                if(!isViewAttached()) return;
                // A null body becomes a null argument rather than a message, so
                // showCompanySelection must accept null.
                getView().showCompanySelection(data == null ? null : data.getData());
            }
        };
        apiObserver.setLoadingView(getLoadingView());
        ApiClient.getInspectionApi().getPlateCompanyList(AppContext.getInstance().getTokenString(),companyId)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(apiObserver);
    }

    @Override
    public void loadAlertTypes(String companyId) {
        ApiObserver<GetAlertType> apiObserver = new ApiObserver<GetAlertType>(activity,this) {
            @Override
            protected void onSuccess(GetAlertType data) {
                if(!isViewAttached()) return;
                // Same three-way check as the other list loaders, with its own message resource
                // for an empty set of alert types.
                if(data==null) {
                    getView().showMessageRes(69649);
                    return;
                }
                if(data.getData()==null){
                    getView().showMessageRes(69649);
                    return;
                }
                if(data.getData().size()==0){
                    getView().showMessageRes(69649);
                    return;
                }
                getView().showAlertTypes(data.getData());
            }
        };
        apiObserver.setLoadingView(getLoadingView());
        ApiClient.getInspectionApi().getAlertTypeList(AppContext.getInstance().getTokenString(),companyId)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(apiObserver);
    }

    @Override
    public void loadOperateUnits() {
        // The API yields the unit list directly rather than inside a wrapper bean, so the observer
        // is typed on List<OperateUnit>.
        ApiObserver<List<OperateUnit>> apiObserver = new ApiObserver<List<OperateUnit>>(activity,this) {
            @Override
            protected void onSuccess(List<OperateUnit> data) {
                if(!isViewAttached()) return;
                // The list goes to the view as received, with no null or empty check, so
                // showOperateUnits must accept both.
                getView().showOperateUnits(data);
            }
        };
        apiObserver.setLoadingView(getLoadingView());
        ApiClient.getInspectionApi().getUnitList(AppContext.getInstance().getTokenString())
                .compose(LifecycleTransformer.bind(this))
                .subscribe(apiObserver);
    }

    @Override
    public void updateCompanyFlag(String companyId, int type) {
        // The second argument is sent as the type field, so type 1 becomes "type"="1", together
        // with the company id and the current user's id.
        HashMap<String, String> params = new HashMap<>();
        params.put("companyId",companyId);
        params.put("userId",AppContext.getInstance().getTokenInfo().getId());
        params.put("type",""+type);
        ApiObserver<BaseBoolData> apiObserver = new ApiObserver<BaseBoolData>(activity,this) {
            @Override
            protected void onSuccess(BaseBoolData data) {
                if(!isViewAttached()) return;
                // Success is reported as true whatever the BaseBoolData body holds; the body
                // itself is not read.
                getView().showFlagUpdated(true);
            }
        };
        apiObserver.setShowLoading(true);
        apiObserver.setLoadingView(getLoadingView());
        // The flag update is sent through the readAllWarnMessage endpoint.
        ApiClient.getInspectionApi().readAllWarnMessage(AppContext.getInstance().getTokenString(),params)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(apiObserver);
    }

    @Override
    public void loadAlertCompanies(String userId, int pageNum, String division, String warnLevel, String operateUnitId, String companyName,int declareStatus,int checkStatus) {
        // Companies are paged 30 rows at a time; pageNum 2 is sent as "2".
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum",""+pageNum);
        params.put("pageSize","30");
        params.put("userId",userId);
        // industryCode comes from AppContext rather than from a parameter and is left out when
        // empty; getIndustryCode is called twice, once to test the value and once to put it.
        if(!TextUtils.isEmpty(AppContext.getInstance().getIndustryCode())) params.put("industryCode",AppContext.getInstance().getIndustryCode());
        if(!TextUtils.isEmpty(division)) params.put("division",division);
        if(!TextUtils.isEmpty(companyName)) params.put("companyName",companyName);
        // warnLevel is put unconditionally, so an empty or null value also goes into the map,
        // unlike the other optional strings.
        params.put("warnLevel", warnLevel);
        if(!TextUtils.isEmpty(operateUnitId)) params.put("operateUnitId",operateUnitId);
        // A value of -1 in either status means no filter; checkStatus is sent under the key
        // verifyStatus, so checkStatus 0 yields "verifyStatus"="0".
        if(declareStatus!=-1) params.put("declareStatus",declareStatus+"");
        if(checkStatus!=-1) params.put("verifyStatus",checkStatus+"");

        ApiObserver<GetAlertCompanyList> apiObserver = new ApiObserver<GetAlertCompanyList>(activity,this) {
            @Override
            protected void onSuccess(GetAlertCompanyList data) {
                if(!isViewAttached()) return;
                // The paged response nests the list one level deeper, so four cases share one
                // message resource: null body, null page, null list and empty list.
                if(data==null){
                    getView().showMessageRes(69639);
                    return;
                }
                if(data.getData()==null){
                    getView().showMessageRes(69639);
                    return;
                }
                if(data.getData().getData()==null){
                    getView().showMessageRes(69639);
                    return;
                }
                if(data.getData().getData().size()==0){
                    getView().showMessageRes(69639);
                    return;
                }
                getView().showAlertCompanies(data.getData().getData());
            }
        };
        apiObserver.setLoadingView(getLoadingView());
        ApiClient.getInspectionApi().getAlertCompanyList(AppContext.getInstance().getTokenString(),params)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(apiObserver);
    }

    @Override
    public void loadAlertCompaniesByDate(String userId,int pageNum, String startDate, String endDate, String division, String warnLevel, String operateUnitId, String companyName,int declareStatus,int checkStatus) {
        // Same filters as loadAlertCompanies, plus optional startDate and endDate that are each
        // left out when empty; the map is sent to getWarnHistory instead of getAlertCompanyList.
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum",""+pageNum);
        params.put("pageSize","30");
        params.put("userId",userId);
        if(!TextUtils.isEmpty(AppContext.getInstance().getIndustryCode())) params.put("industryCode",AppContext.getInstance().getIndustryCode());
        if(!TextUtils.isEmpty(division)) params.put("division",division);
        if(!TextUtils.isEmpty(startDate)) params.put("startDate",startDate);
        if(!TextUtils.isEmpty(endDate)) params.put("endDate",endDate);
        if(!TextUtils.isEmpty(companyName)) params.put("companyName",companyName);
        params.put("warnLevel", warnLevel);
        if(!TextUtils.isEmpty(operateUnitId)) params.put("operateUnitId",operateUnitId);
        if(declareStatus!=-1) params.put("declareStatus",declareStatus+"");
        if(checkStatus!=-1) params.put("verifyStatus",checkStatus+"");

        ApiObserver<GetAlertCompanyList> apiObserver = new ApiObserver<GetAlertCompanyList>(activity,this) {
            @Override
            protected void onSuccess(GetAlertCompanyList data) {
                if(!isViewAttached()) return;
                if(data==null){
                    getView().showMessageRes(69639);
                    return;
                }
                if(data.getData()==null){
                    getView().showMessageRes(69639);
                    return;
                }
                if(data.getData().getData()==null){
                    getView().showMessageRes(69639);
                    return;
                }
                if(data.getData().getData().size()==0){
                    getView().showMessageRes(69639);
                    return;
                }
                // Results go to showAlertCompaniesByDate rather than showAlertCompanies, although
                // the validation above is identical.
                getView().showAlertCompaniesByDate(data.getData().getData());
            }
        };
        apiObserver.setLoadingView(getLoadingView());
        ApiClient.getInspectionApi().getWarnHistory(AppContext.getInstance().getTokenString(),params)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(apiObserver);
    }

    @Override
    public void loadCompanyAlerts(String userId, int category, int dealStatus, int warnLevel, String productLineId, int pageNum, String companyId) {
        // category and warnLevel are always sent; a dealStatus of 0 means no filter, so dealStatus
        // 2 gives "dealStatus"="2" while 0 adds no key.
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum",""+pageNum);
        params.put("pageSize","30");
        if (!TextUtils.isEmpty(userId)) params.put("userId",userId);
        params.put("category", ""+category);
        params.put("warnLevel", ""+warnLevel);
        if(dealStatus!=0) params.put("dealStatus", ""+dealStatus);
        // The product line id is sent under the key lineId.
        if(!TextUtils.isEmpty(productLineId)) params.put("lineId", productLineId);
        // An empty companyId is only logged; the request still goes out without that key.
        if(!TextUtils.isEmpty(companyId))
            params.put("companyId", companyId);
        else
            LogUtils.log("getCompanyAlertList--companyId为空");

        ApiObserver<GetAlertList> apiObserver = new ApiObserver<GetAlertList>(activity,this) {
            @Override
            protected void onSuccess(GetAlertList data) {
                if(!isViewAttached()) return;
                if(data==null){
                    getView().showMessageRes(69635);
                    return;
                }
                if(data.getData()==null){
                    getView().showMessageRes(69635);
                    return;
                }
                if(data.getData().getData()==null){
                    getView().showMessageRes(69635);
                    return;
                }
                if(data.getData().getData().size()==0){
                    getView().showMessageRes(69635);
                    return;
                }
                // Passes the server's total count along with the page rows through showAlertPage;
                // the dated variant uses showCompanyAlerts instead.
                getView().showAlertPage(data.getData().getTotalNum(), data.getData().getData());
            }
        };
        apiObserver.setShowLoading(true);
        apiObserver.setLoadingView(getLoadingView());
        ApiClient.getInspectionApi().getAlertList(AppContext.getInstance().getTokenString(),params)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(apiObserver);
    }

    @Override
    public void loadAlertsByTime(String loginUserId, String companyId, String startTime, String endTime, int pageNum) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum",""+pageNum);
        params.put("pageSize","30");
        // Only loginUserId is optional here; companyId, startTime and endTime are put as given,
        // even when null or empty.
        if(!TextUtils.isEmpty(loginUserId)) params.put("loginUserId",loginUserId);
        params.put("companyId",companyId);
        params.put("startTime",startTime);
        params.put("endTime",endTime);

        ApiObserver<GetAlertList> apiObserver = new ApiObserver<GetAlertList>(activity,this) {
            @Override
            protected void onSuccess(GetAlertList data) {
                if(!isViewAttached()) return;
                // This loader uses its own message resource for an empty result, different from
                // the one the company alert loaders use.
                if(data==null){
                    getView().showMessageRes(69704);
                    return;
                }
                if(data.getData()==null){
                    getView().showMessageRes(69704);
                    return;
                }
                if(data.getData().getData()==null){
                    getView().showMessageRes(69704);
                    return;
                }
                if(data.getData().getData().size()==0){
                    getView().showMessageRes(69704);
                    return;
                }
                getView().showAlertsByDate(data.getData().getTotalNum(),data.getData().getData());
            }
        };
        apiObserver.setShowLoading(true);
        apiObserver.setLoadingView(getLoadingView());
        // Rows come from getErrorList and reach the view through showAlertsByDate together with
        // the total count.
        ApiClient.getInspectionApi().getErrorList(AppContext.getInstance().getTokenString(),params)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(apiObserver);
    }

    @Override
    public void loadCompanyAlertsByDate(String userId, int category, int dealStatus, int warnLevel, String productLineId, String startDate, String endDate, int pageNum, String companyId) {
        // Builds the same map as loadCompanyAlerts plus optional startDate and endDate, then calls
        // getRecodeList instead of getAlertList.
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum",""+pageNum);
        params.put("pageSize","30");
        if (!TextUtils.isEmpty(userId)) params.put("userId",userId);
        params.put("category", ""+category);
        params.put("warnLevel", ""+warnLevel);
        if(dealStatus!=0) params.put("dealStatus", ""+dealStatus);
        if(!TextUtils.isEmpty(productLineId)) params.put("lineId", productLineId);
        if(!TextUtils.isEmpty(startDate)) params.put("startDate",startDate);
        if(!TextUtils.isEmpty(endDate)) params.put("endDate",endDate);
        if(!TextUtils.isEmpty(companyId))
            params.put("companyId", companyId);
        else
            LogUtils.log("getCompanyAlertList--companyId为空");

        ApiObserver<GetAlertList> apiObserver = new ApiObserver<GetAlertList>(activity,this) {
            @Override
            protected void onSuccess(GetAlertList data) {
                if(!isViewAttached()) return;
                if(data==null){
                    getView().showMessageRes(69635);
                    return;
                }
                if(data.getData()==null){
                    getView().showMessageRes(69635);
                    return;
                }
                if(data.getData().getData()==null){
                    getView().showMessageRes(69635);
                    return;
                }
                if(data.getData().getData().size()==0){
                    getView().showMessageRes(69635);
                    return;
                }
                // Ends in showCompanyAlerts and shares its empty-result message resource with
                // loadCompanyAlerts.
                getView().showCompanyAlerts(data.getData().getTotalNum(), data.getData().getData());
            }
        };
        apiObserver.setShowLoading(true);
        apiObserver.setLoadingView(getLoadingView());
        ApiClient.getInspectionApi().getRecodeList(AppContext.getInstance().getTokenString(),params)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(apiObserver);
    }

    @Override
    public void markAlertRead(String id, int type, int position) {
        // id and type go into the request with the current user's id; position never leaves the
        // presenter and is only passed back to the view.
        HashMap<String, String> params = new HashMap<>();
        params.put("id",id);
        params.put("type",type+"");
        params.put("userId",""+AppContext.getInstance().getTokenInfo().getId());

        ApiObserver<ReadAlertMessage> apiObserver = new ApiObserver<ReadAlertMessage>(activity,this) {
            @Override
            protected void onSuccess(ReadAlertMessage data) {
                if(!isViewAttached()) return;
                // Success is always reported as true with the position given by the caller; the
                // ReadAlertMessage body is not read.
                getView().showReadResult(true,position);
            }
        };
        apiObserver.setLoadingView(getLoadingView());
        ApiClient.getInspectionApi().readWarnMessage(AppContext.getInstance().getTokenString(),params)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(apiObserver);
    }
}
