/*
 * Issues three inspection API requests, for day logs, month logs and departments, and delivers
 * each result to the attached view. Each method builds a string map of query parameters that
 * includes the logged-in user's id. It then wraps the reply in an ApiObserver that uses the
 * presenter's loading dialog, and binds the stream to the presenter's lifecycle before
 * subscribing. Replies that arrive after the view has detached are dropped.
 */
package com.lordevo.inspection.ui.inspection.main.log;

import android.app.Activity;
import android.text.TextUtils;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.in_bean.DepartmentList;
import com.lordevo.inspection.bean.in_bean.LogFromList;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.HashMap;

public class LogPresenterImpl extends BasePresenter<LogContract.LogView> implements LogContract.LogPresenter {
    public LogPresenterImpl(Activity context) {
        super(context);
    }

    @Override
    public void loadLogs(String companyId, String day, String departmentId, int target, int pageNum) {
        HashMap<String, String> params = new HashMap<>();
        params.put("companyId", companyId);
        // Read from the current token info on each call rather than cached.
        params.put("loginUserId", AppContext.getInstance().getTokenInfo().getId());
        params.put("pageNum", pageNum + "");
        // Page size is fixed at 20; callers advance only pageNum.
        params.put("pageSize", "20");
        params.put("day", day);
        // TextUtils.isEmpty treats null and "" alike, so either one drops the department filter.
        if (!TextUtils.isEmpty(departmentId)) {
            params.put("departmentId", departmentId);
        }
        // -1 is the sentinel for no target filter; any other value, including 0, is sent as text,
        // so target 2 becomes "2".
        if (target != -1) {
            params.put("target", target + "");
        }

        ApiObserver<LogFromList> observer = new ApiObserver<LogFromList>(this.activity, this) {
            @Override
            protected void onSuccess(LogFromList data) {
                // The reply can outlive the screen, so nothing touches the view once it is
                // detached.
                if (!isViewAttached()) {
                    return;
                }
                // A null reply, a null list and an empty list all end in the same message code
                // 69696, so showLogs only ever receives a non-empty list.
                if (data == null) {
                    getView().showMessageRes(69696);
                    return;
                }
                if (data.getData() == null) {
                    getView().showMessageRes(69696);
                    return;
                }
                if (data.getData().size() == 0) {
                    getView().showMessageRes(69696);
                    return;
                }
                getView().showLogs(data.getData());
            }
        };
        // Day and month log requests are always cancelable, unlike loadDepartments, which takes
        // the presenter's current setting.
        observer.setCancelable(true);
        observer.setLoadingDialog(getLoadingDialog());
        // LifecycleTransformer ties the request to this presenter's lifecycle before the observer
        // subscribes.
        ApiClient.getInspectionApi().getDeptDayStatistic(AppContext.getInstance().getTokenString(), params)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(observer);
    }

    @Override
    public void loadMonthLogs(String companyId, String reportMonth, String departmentId, int pageNum) {
        HashMap<String, String> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("loginUserId", AppContext.getInstance().getTokenInfo().getId());
        params.put("pageNum", pageNum + "");
        params.put("pageSize", "20");
        params.put("reportMonth", reportMonth);
        if (!TextUtils.isEmpty(departmentId)) {
            params.put("departmentId", departmentId);
        }

        ApiObserver<LogFromList> observer = new ApiObserver<LogFromList>(this.activity, this) {
            @Override
            protected void onSuccess(LogFromList data) {
                if (!isViewAttached()) {
                    return;
                }
                // Same three empty cases as loadLogs, reported with message code 69705 instead, so
                // showMonthLogs also gets only non-empty lists.
                if (data == null) {
                    getView().showMessageRes(69705);
                    return;
                }
                if (data.getData() == null) {
                    getView().showMessageRes(69705);
                    return;
                }
                if (data.getData().size() == 0) {
                    getView().showMessageRes(69705);
                    return;
                }
                getView().showMonthLogs(data.getData());
            }
        };
        observer.setCancelable(true);
        observer.setLoadingDialog(getLoadingDialog());
        ApiClient.getInspectionApi().getPatrolMonthLogFormPageList(AppContext.getInstance().getTokenString(), params)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(observer);
    }

    @Override
    public void loadDepartments(String companyId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("loginUserId", AppContext.getInstance().getTokenInfo().getId());

        ApiObserver<DepartmentList> observer = new ApiObserver<DepartmentList>(this.activity, this) {
            @Override
            protected void onSuccess(DepartmentList data) {
                if (!isViewAttached()) {
                    return;
                }
                // Unlike the log loads, empty results are not filtered here: the view may receive
                // null or an empty list and must handle both.
                if (data == null) {
                    getView().showDepartments(null);
                } else {
                    getView().showDepartments(data.getData());
                }
            }
        };
        observer.setCancelable(isCancelable());
        observer.setLoadingDialog(getLoadingDialog());
        ApiClient.getInspectionApi().getPatrolDepartMent(AppContext.getInstance().getTokenString(), params)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(observer);
    }
}
