/*
 * Presenter for the progress screen that sends two requests, one for a page of daily department
 * statistics and one for the department list, and forwards each result to the attached view. Both
 * build a parameter map, subscribe an ApiObserver bound to this presenter's lifecycle, and let
 * isLoading() decide whether a loading indicator is shown.
 */
package com.lordevo.inspection.ui.inspection.progress_state;

import android.app.Activity;
import android.text.TextUtils;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.bean.in_bean.DepartmentList;
import com.lordevo.inspection.bean.in_bean.LogFromList;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.HashMap;

public class InProgressPresenterImpl extends BasePresenter<InProgressContract.InProgressView> implements InProgressContract.InProgressPresenter {

    public InProgressPresenterImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void loadLogs(String companyId, String day, String departmentId, int target, int pageNum) {
        // For example, page 2, target 1 and no department yields companyId, pageNum "2", pageSize
        // "20", day and target "1", with no departmentId key.
        HashMap<String, String> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("pageNum", pageNum + "");
        // The page size is fixed at 20, matching the screen's full-page check that decides whether
        // load-more stays on.
        params.put("pageSize", "20");
        params.put("day", day);
        if (!TextUtils.isEmpty(departmentId)) {
            params.put("departmentId", departmentId);
        }
        // The screen's -1 status (today's progress) leaves target out instead of sending "-1".
        if (target != -1) {
            params.put("target", target + "");
        }
        ApiObserver<LogFromList> observer = new ApiObserver<LogFromList>(activity, this) {
            @Override
            protected void onSuccess(LogFromList commonModel) {
                if (!isViewAttached()) {
                    return;
                }
                // A null body, null data and an empty list all collapse into message code 69696,
                // which the screen treats as "no more rows"; only a non-empty list reaches
                // showLogs.
                if (commonModel == null) {
                    getView().showMessageRes(69696);
                } else {
                    if (commonModel.getData() == null) {
                        getView().showMessageRes(69696);
                    } else {
                        if (commonModel.getData().size() == 0) {
                            getView().showMessageRes(69696);
                        } else {
                            getView().showLogs(commonModel.getData());
                        }

                    }
                }
            }
        };
        // Whether the spinner appears depends on this presenter's loading flag.
        observer.setShowLoading(isLoading());
        observer.setLoadingTag(getLoadingTag());
        ApiClient.getInspectionApi().getDeptDayStatistic(AppContext.getInstance().getTokenString(), params)
                .compose(LifecycleTransformer.bindLifecycle(this)).subscribe(observer);

    }

    @Override
    public void loadDepartments(String companyId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("companyId", companyId);
        // The request also carries the id from the current token info as loginUserId.
        params.put("loginUserId", AppContext.getInstance().getTokenInfo().getId());
        ApiObserver<DepartmentList> observer = new ApiObserver<DepartmentList>(activity, this) {

            @Override
            protected void onSuccess(DepartmentList commonModel) {
                if (!isViewAttached()) {
                    return;
                }
                // A null body becomes showDepartments(null); a body whose data is null is passed
                // on as null too, so both end in the screen's "no departments" toast.
                if (commonModel == null) {
                    getView().showDepartments(null);
                } else {
                    getView().showDepartments(commonModel.getData());
                }
            }
        };
        observer.setShowLoading(isLoading());
        observer.setLoadingTag(getLoadingTag());
        ApiClient.getInspectionApi().getPatrolDepartMent(AppContext.getInstance().getTokenString(), params)
                .compose(LifecycleTransformer.bindLifecycle(this)).subscribe(observer);
    }
}
