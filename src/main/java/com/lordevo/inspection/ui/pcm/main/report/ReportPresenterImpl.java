/*
 * Turns report filter arguments into calls on four inspection API endpoints and passes the results
 * to the attached ReportView. Each call carries the login token string, is bound to the presenter
 * lifecycle through LifecycleTransformer, and shows the shared loading dialog. Each ApiObserver
 * drops the response if the view has detached. A null response, null data or empty list becomes
 * one message resource per endpoint, so the view's show methods only ever receive a non-empty
 * list. The two report list loads also check the date range and send only the filters that are
 * set.
 */
package com.lordevo.inspection.ui.pcm.main.report;

import android.app.Activity;
import android.text.TextUtils;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.GetAdvanceReportList;
import com.lordevo.inspection.bean.GetAlertType;
import com.lordevo.inspection.bean.GetProductLineList;
import com.lordevo.inspection.bean.GetReportList;
import com.lordevo.inspection.util.ToastUtils;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.LifecycleTransformer;
import com.norvabex.baselib.utils.LogUtils;

import java.util.HashMap;

public class ReportPresenterImpl extends BasePresenter<ReportContract.ReportView> implements ReportContract.ReportPresenter {

    public ReportPresenterImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void loadProductLines(String companyId) {
        // An empty or null companyId only logs and returns, so no request is made and the user
        // sees no message.
        if (TextUtils.isEmpty(companyId)) {
            LogUtils.log("companyId为空");
            return;
        }
        ApiObserver<GetProductLineList> observer = new ApiObserver<GetProductLineList>(activity, this) {
            @Override
            protected void onSuccess(GetProductLineList bean) {
                // The view can detach while a request is in flight, and getView would then have
                // nothing to show on.
                if (!isViewAttached()) {
                    return;
                }
                // A null bean, null data and an empty list all show the same message, so the user
                // cannot tell "no product lines" apart from a malformed reply.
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
                getView().showProductLines(bean.getData());
            }
        };
        observer.setLoadingDialog(getLoadingDialog());
        // The user id comes from the token info, so a user must be logged in before this runs.
        ApiClient.getInspectionApi()
                .getProductLineList(AppContext.getInstance().getTokenString(), AppContext.getInstance().getTokenInfo().getId(), companyId)
                .compose(LifecycleTransformer.bindLifecycle(this))
                .subscribe(observer);
    }

    @Override
    public void loadAlertTypes(String companyId) {
        ApiObserver<GetAlertType> observer = new ApiObserver<GetAlertType>(activity, this) {
            @Override
            protected void onSuccess(GetAlertType bean) {
                if (!isViewAttached()) {
                    return;
                }
                if (bean == null) {
                    getView().showMessageRes(69649);
                    return;
                }
                if (bean.getData() == null) {
                    getView().showMessageRes(69649);
                    return;
                }
                if (bean.getData().size() == 0) {
                    getView().showMessageRes(69649);
                    return;
                }
                // This is reached only after the same three checks for null and empty, each of
                // which shows message 69649.
                getView().showAlertTypes(bean.getData());
            }
        };
        observer.setLoadingDialog(getLoadingDialog());
        ApiClient.getInspectionApi()
                .getWarnType(AppContext.getInstance().getTokenString(), companyId)
                .compose(LifecycleTransformer.bindLifecycle(this))
                .subscribe(observer);
    }


    @Override
    public void loadReportList(String companyId, int declareStatus, int maintainStatus, String lineId, String startDate, String endDate, int pageNum, int minOnTime, int maxOnTime, int category, int type) {
        if (TextUtils.isEmpty(companyId)) {
            LogUtils.log("companyId为空");
            return;
        }

        // A date range must give both ends or neither: an empty startDate with an endDate set
        // shows a toast asking for a start date and sends nothing.
        if (TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            ToastUtils.show("请选择开始时间");
            return;
        }
        if (!TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
            ToastUtils.show("请选择结束时间");
            return;
        }

        // The map holds only the filters in use; an absent key leaves that filter unapplied by the
        // request.
        HashMap<String, String> params = new HashMap<>();
        params.put("companyId", companyId);

        if (!TextUtils.isEmpty(lineId)) {
            params.put("lineId", lineId);
        }
        if (!TextUtils.isEmpty(startDate)) {
            params.put("startDate", startDate);
        }
        if (!TextUtils.isEmpty(endDate)) {
            params.put("endDate", endDate);
        }
        // -1 means "no filter": declareStatus 2 sends "2", and -1 leaves the key out.
        if (declareStatus != -1) {
            params.put("declareStatus", "" + declareStatus);
        }
        if (maintainStatus != -1) {
            params.put("maintainStatus", "" + maintainStatus);
        }
        // category has no -1 check, so it is always sent, even as "-1".
        params.put("category", "" + category);
        if (type != -1) {
            params.put("type", "" + type);
        }
        if (maxOnTime != -1) {
            params.put("maxOnTime", "" + maxOnTime);
        }
        if (minOnTime != -1) {
            params.put("minOnTime", "" + minOnTime);
        }
        params.put("pageNum", "" + pageNum);
        // The page size is fixed at 20, and pageNum is passed through unchanged, so the caller
        // handles page counting.
        params.put("pageSize", "" + 20);
        params.put("userId", AppContext.getInstance().getTokenInfo().getId());


        ApiObserver<GetReportList> observer = new ApiObserver<GetReportList>(activity, this) {
            @Override
            protected void onSuccess(GetReportList bean) {
                if (!isViewAttached()) {
                    return;
                }
                if (bean == null) {
                    getView().showMessageRes(69650);
                    return;
                }
                if (bean.getData() == null) {
                    getView().showMessageRes(69650);
                    return;
                }
                // The list sits two levels deep, in the data field of the response's data object.
                if (bean.getData().getData() == null) {
                    getView().showMessageRes(69650);
                    return;
                }
                if (bean.getData().getData().size() == 0) {
                    getView().showMessageRes(69650);
                    return;
                }
                getView().showReportList(bean.getData().getData());
            }
        };
        observer.setLoadingDialog(getLoadingDialog());
        // Only the two report list loads turn setShowLoading on; the product line and alert type
        // loads leave it unset.
        observer.setShowLoading(true);
        ApiClient.getInspectionApi()
                .getDeclareList(AppContext.getInstance().getTokenString(), params)
                .compose(LifecycleTransformer.bindLifecycle(this))
                .subscribe(observer);
    }

    @Override
    public void loadAdvanceReportList(String companyId, int result, String lineId, String startDate, String endDate, int pageNum) {
        if (TextUtils.isEmpty(companyId)) {
            LogUtils.log("companyId为空");
            return;
        }

        if (TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            ToastUtils.show("请选择开始时间");
            return;
        }
        if (!TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
            ToastUtils.show("请选择结束时间");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("companyId", companyId);

        if (!TextUtils.isEmpty(lineId)) {
            params.put("lineId", lineId);
        }
        if (!TextUtils.isEmpty(startDate)) {
            // Plain dates are widened to cover whole days: start S becomes "S 00:00:00" and end E
            // becomes "E 23:59:59", so records on day E are included. loadReportList sends its
            // dates unchanged under other keys.
            params.put("beginTime", startDate + " 00:00:00");
        }
        if (!TextUtils.isEmpty(endDate)) {
            params.put("endTime", endDate + " 23:59:59");
        }
        // A result of -1 leaves the key out and does not filter on result.
        if (result != -1) {
            params.put("result", "" + result);
        }
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "" + 20);
        params.put("userId", AppContext.getInstance().getTokenInfo().getId());


        ApiObserver<GetAdvanceReportList> observer = new ApiObserver<GetAdvanceReportList>(activity, this) {
            @Override
            protected void onSuccess(GetAdvanceReportList bean) {
                if (!isViewAttached()) {
                    return;
                }
                if (bean == null) {
                    getView().showMessageRes(69651);
                    return;
                }
                if (bean.getData() == null) {
                    getView().showMessageRes(69651);
                    return;
                }
                if (bean.getData().getData() == null) {
                    getView().showMessageRes(69651);
                    return;
                }
                if (bean.getData().getData().size() == 0) {
                    getView().showMessageRes(69651);
                    return;
                }
                // Only a non-empty list reaches the view; every other case returns early after
                // message 69651.
                getView().showAdvanceReports(bean.getData().getData());
            }
        };
        observer.setLoadingDialog(getLoadingDialog());
        observer.setShowLoading(true);
        ApiClient.getInspectionApi()
                .getAdvanceReportList(AppContext.getInstance().getTokenString(), params)
                .compose(LifecycleTransformer.bindLifecycle(this))
                .subscribe(observer);
    }
}
