/*
 * Loads the data for the EPB home screen of HomeContract2. Each method gathers parameters from its
 * arguments and from the session in AppContext, calls one inspection API endpoint with the current
 * token, and hands the reply to one EpbView method once the view is confirmed attached. Several
 * requests add an industryCode parameter only when AppContext holds a non-empty one, so the same
 * call can be scoped to an industry or not. Only loadTrend and loadCompanyList check their reply
 * for null or empty data; the others pass the reply or its data on as received.
 */
package com.lordevo.inspection.ui.pcm.main.home;

import android.app.Activity;
import android.text.TextUtils;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.CompanyList;
import com.lordevo.inspection.bean.EPBHomeErrInfo;
import com.lordevo.inspection.bean.GetEPBTopNumData;
import com.lordevo.inspection.bean.GetNotice;
import com.lordevo.inspection.bean.RiskCompanyCount;
import com.lordevo.inspection.bean.TrendData;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.HashMap;
import java.util.List;

/**
 * Declares no fields; the session values are read from AppContext each time a method runs, so
 * every request reflects the session at call time.
 */
public class EpbHomePresenter extends BasePresenter<HomeContract2.EpbView> implements HomeContract2.EpbPresenter {

    public EpbHomePresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void loadEpbTopNum(String parentAccountId) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", parentAccountId);

        // TextUtils.isEmpty treats null and "" alike, so industryCode is left out of the map
        // entirely rather than sent blank when the session has none.
        if (!TextUtils.isEmpty(AppContext.getInstance().getIndustryCode())) {
            params.put("industryCode", AppContext.getInstance().getIndustryCode());
        }
        ApiObserver<GetEPBTopNumData> observer = new ApiObserver<GetEPBTopNumData>(activity, this) {
            @Override
            protected void onSuccess(GetEPBTopNumData getEPBTopNumData) {
                if (!isViewAttached()) {
                    return;
                }
                // The pie statistic data goes to showTopNumForUser. loadTopNumForUser sends an
                // identical map to another endpoint and shows its result through
                // showIndustryTopNum.
                getView().showTopNumForUser(getEPBTopNumData.getData());
            }
        };
        observer.setShowLoading(true);
        observer.setDisposables(getDisposables());
        ApiClient.getInspectionApi().getEPBPieStatistic(AppContext.getInstance().getTokenString(), params)
                .compose(LifecycleTransformer.bindToLifecycle(this))
                .subscribe(observer);
    }

    @Override
    public void loadTrend(int dateType, String parentAccountId) {

        HashMap<String, String> params = new HashMap<String, String>();
        // Only the session user id and the date type are sent. For example, dateType 7 becomes
        // day="7".
        params.put("loginUserId", AppContext.getInstance().getTokenInfo().getId());
        params.put("day", dateType + "");

        ApiObserver<List<TrendData>> observer = new ApiObserver<List<TrendData>>(activity, this) {
            @Override
            protected void onSuccess(List<TrendData> statBeans) {
                if (!isViewAttached()) {
                    return;
                }
                // A null or empty list shows 69681, so showTrend is only called with data.
                if (statBeans == null) {
                    getView().showMessageRes(69681);
                    return;
                }

                if (statBeans.size() == 0) {

                    getView().showMessageRes(69681);
                    return;
                }

                getView().showTrend(statBeans);
            }
        };
        observer.setShowLoading(true);
        observer.setDisposables(getDisposables());
        // This is the area trend endpoint. CompanyHomePresenter.loadPageData calls the company
        // trend endpoint with an extra companyId.
        ApiClient.getInspectionApi().getAreaExceptionTrend(AppContext.getInstance().getTokenString(), params)
                .compose(LifecycleTransformer.bindToLifecycle(this))
                .subscribe(observer);
    }

    @Override
    public void checkAppUpdate() {
        ApiObserver<GetNotice> observer = new ApiObserver<GetNotice>(activity, this) {
            @Override
            protected void onSuccess(GetNotice getNotice) {
                if (!isViewAttached()) {
                    return;
                }
                // Same request as CompanyHomePresenter.refresh, but here the government apk URL is
                // the third value passed to the view.
                getView().showAppUpdate(getNotice.getData().getApkVersion(), getNotice.getData().getUpdateMessage(), getNotice.getData().getGovernmentApkUrl());
            }
        };
        ApiClient.getInspectionApi().getFeedBackList(AppContext.getInstance().getTokenString())
                .compose(LifecycleTransformer.bindToLifecycle(this))
                .subscribe(observer);
    }

    @Override
    public void loadCompanyList() {

        HashMap<String, String> params = new HashMap<String, String>();
        // The session user id is always sent; industryCode is added only when set.
        params.put("userId", AppContext.getInstance().getTokenInfo().getId());

        if (!TextUtils.isEmpty(AppContext.getInstance().getIndustryCode())) {
            params.put("industryCode", AppContext.getInstance().getIndustryCode());
        }

        ApiObserver<CompanyList> observer = new ApiObserver<CompanyList>(activity, this) {
            @Override
            protected void onSuccess(CompanyList companyList) {
                if (!isViewAttached()) {
                    return;
                }
                // The checks run in the order null reply, null data, empty list, and each shows
                // 69682. This way getData() and size() are only reached on non-null values.
                if (companyList == null) {
                    getView().showMessageRes(69682);
                    return;
                }

                if (companyList.getData() == null) {
                    getView().showMessageRes(69682);
                    return;
                }

                if (companyList.getData().size() == 0) {

                    getView().showMessageRes(69682);
                    return;
                }

                getView().showCompanyList(companyList.getData());
            }
        };
        observer.setShowLoading(true);
        observer.setDisposables(getDisposables());
        ApiClient.getInspectionApi().getCompanyList(AppContext.getInstance().getTokenString(), params)
                .compose(LifecycleTransformer.bindToLifecycle(this))
                .subscribe(observer);

    }

    @Override
    public void loadErrInfo() {

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", AppContext.getInstance().getTokenInfo().getId());
        // requestFrom is fixed to "APP", as in loadErrReport. The whole EPBHomeErrInfo reply, not
        // an inner data field, goes to showErrInfo.
        params.put("requestFrom", "APP");
        ApiObserver<EPBHomeErrInfo> observer = new ApiObserver<EPBHomeErrInfo>(activity, this) {
            @Override
            protected void onSuccess(EPBHomeErrInfo epbHomeErrInfo) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showErrInfo(epbHomeErrInfo);
            }
        };
        observer.setShowLoading(true);
        observer.setDisposables(getDisposables());
        ApiClient.getInspectionApi().getInBCompanyProduceErr(AppContext.getInstance().getTokenString(), params)
                .compose(LifecycleTransformer.bindToLifecycle(this))
                .subscribe(observer);
    }

    @Override
    public void loadRiskCount() {
        HashMap<String, String> params = new HashMap<String, String>();
        // The same session id is sent here under loginUserId rather than userId, and the full
        // RiskCompanyCount reply is shown.
        params.put("loginUserId", AppContext.getInstance().getTokenInfo().getId());
        if (!TextUtils.isEmpty(AppContext.getInstance().getIndustryCode())) {
            params.put("industryCode", AppContext.getInstance().getIndustryCode());
        }
        ApiObserver<RiskCompanyCount> observer = new ApiObserver<RiskCompanyCount>(activity, this) {
            @Override
            protected void onSuccess(RiskCompanyCount companyCount) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showRiskCount(companyCount);
            }
        };
        // No loading flag is set, so this count loads without the observer's loading indicator.
        observer.setDisposables(getDisposables());
        ApiClient.getInspectionApi().getExctTrendCount(AppContext.getInstance().getTokenString(), params)
                .compose(LifecycleTransformer.bindToLifecycle(this))
                .subscribe(observer);
    }

    @Override
    public void loadTopNum() {
        ApiObserver<GetEPBTopNumData> observer = new ApiObserver<GetEPBTopNumData>(activity, this) {
            @Override
            protected void onSuccess(GetEPBTopNumData getEPBTopNumData) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showTopNum(getEPBTopNumData.getData());
            }
        };
        observer.setDisposables(getDisposables());
        // Takes no parameters: the session user id is passed as a plain argument rather than in a
        // map, and no industryCode is sent.
        ApiClient.getInspectionApi().getEPBPieStat(AppContext.getInstance().getTokenString(), AppContext.getInstance().getTokenInfo().getId())
                .compose(LifecycleTransformer.bindToLifecycle(this))
                .subscribe(observer);
    }

    @Override
    public void loadTopNumForUser(String parentAccountId) {
        // Builds the same map as loadEpbTopNum (userId from the argument, plus industryCode when
        // set), but sends it to the warn statistic endpoint.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", parentAccountId);

        if (!TextUtils.isEmpty(AppContext.getInstance().getIndustryCode())) {
            params.put("industryCode", AppContext.getInstance().getIndustryCode());
        }

        ApiObserver<GetEPBTopNumData> observer = new ApiObserver<GetEPBTopNumData>(activity, this) {
            @Override
            protected void onSuccess(GetEPBTopNumData getEPBTopNumData) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showIndustryTopNum(getEPBTopNumData.getData());
            }
        };
        observer.setShowLoading(true);
        observer.setDisposables(getDisposables());
        ApiClient.getInspectionApi().getGovernCompanyWarnStatistic(AppContext.getInstance().getTokenString(), params)
                .compose(LifecycleTransformer.bindToLifecycle(this))
                .subscribe(observer);
    }

    @Override
    public void loadErrReport(int reportType, String date, String startDate, String endDate) {

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", AppContext.getInstance().getTokenInfo().getId());
        // reportType selects the report and the dates sent with it. 0 sends REAL_REPORT with no
        // date. 1 sends DAY_REPORT plus statDate. 2 sends PERIOD_REPORT plus startStatDate and
        // endStatDate. Any other value sends no reportType key at all. For example, type 1 with
        // date d sends statDate=d and ignores startDate and endDate.
        if (reportType == 0) {
            //实时
            params.put("reportType", "REAL_REPORT");
        } else if (reportType == 1) {
            // 日报
            params.put("reportType", "DAY_REPORT");
            params.put("statDate", date);
        } else if (reportType == 2) {
            //时段报
            params.put("reportType", "PERIOD_REPORT");

            // HashMap accepts null values, so a null start or end date is stored as is and left to
            // the API layer.
            params.put("startStatDate", startDate);
            params.put("endStatDate", endDate);
        }

        // These keys are added after the branch, so they go out with every report type.
        params.put("requestFrom", "APP");
        if (!TextUtils.isEmpty(AppContext.getInstance().getIndustryCode())) {
            params.put("industryCode", AppContext.getInstance().getIndustryCode());
        }
        ApiObserver<EPBHomeErrInfo> observer = new ApiObserver<EPBHomeErrInfo>(activity, this) {
            @Override
            protected void onSuccess(EPBHomeErrInfo laborTrend) {
                if (!isViewAttached()) {
                    return;
                }
                // The whole reply goes to showReportErrInfo. loadErrInfo uses showErrInfo instead,
                // even though both carry an EPBHomeErrInfo.
                getView().showReportErrInfo(laborTrend);
            }
        };
        observer.setShowLoading(true);
        observer.setDisposables(getDisposables());
        ApiClient.getInspectionApi().getInBCompanyErr(AppContext.getInstance().getTokenString(), params)
                .compose(LifecycleTransformer.bindToLifecycle(this))
                .subscribe(observer);
    }

}
