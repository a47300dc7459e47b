/*
 * Requests one page of a company's archived projects, with optional type and name filters, and
 * separately the list of project types. Both requests carry the user's token and are bound to the
 * presenter's lifecycle. Each result reaches the view only if it is still attached. An empty
 * project page is reported through a message resource, while the type list is forwarded even when
 * null.
 */
package com.lordevo.inspection.mvp.epb.archive.project;

import android.app.Activity;
import android.text.TextUtils;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.archiveproject.ArchiveProjectContract;
import com.lordevo.inspection.bean.ArchiveProjectList;
import com.lordevo.inspection.bean.GetNameAndId;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.HashMap;

/**
 * The EPB sibling of archives.ArchiveProjectPresenter: one page (20) of a company's projects from
 * the government archive, and the archive's project types. Only a non-empty list reaches the view,
 * as in the company version.
 */
public class EpbArchiveProjectPresenter extends BasePresenter<ArchiveProjectContract.View2> implements ArchiveProjectContract.Presenter {

    public EpbArchiveProjectPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void loadArchiveProjects(String companyId, String projectType, String projectName, int page) {
        HashMap<String, String> params = new HashMap<>();
        // The page number is sent as text; page 3 becomes "3". The page size stays fixed at 20.
        params.put("pageNum", "" + page);
        params.put("pageSize", "20");
        params.put("companyId", companyId);
        // Filters without text are left out of the map rather than sent empty, so the request
        // carries only the filters the user filled in.
        if (!TextUtils.isEmpty(projectType)) params.put("projectType", projectType);
        if (!TextUtils.isEmpty(projectName)) params.put("projectName", projectName);

        ApiObserver<ArchiveProjectList> apiObserver = new ApiObserver<ArchiveProjectList>(activity, this) {
            @Override
            protected void onSuccess(ArchiveProjectList data) {
                if (!isViewAttached()) return;
                // A null response, a null list and an empty list are all treated alike and
                // reported through the same message resource.
                if (data == null || data.getData() == null || data.getData().size() == 0) {
                    getView().showMessageRes(69684);
                    return;
                }
                getView().showArchiveProjects(data.getData());
            }
        };
        // The loading indicator and the refreshing state are set only for the project page. The
        // type request sets neither.
        apiObserver.setShowLoading(true);
        apiObserver.setRefreshing(isRefreshing());
        ApiClient.getInspectionApi().getPagesSystem(AppContext.getInstance().getTokenString(), params)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(apiObserver);
    }

    @Override
    public void loadNameAndIds() {
        ApiObserver<GetNameAndId> apiObserver = new ApiObserver<GetNameAndId>(activity, this) {
            @Override
            protected void onSuccess(GetNameAndId data) {
                if (!isViewAttached()) return;
                // Passes null straight through when the response is missing, so showNameAndIds
                // must accept null.
                getView().showNameAndIds(data == null ? null : data.getData());
            }
        };
        // The type list takes no filters, so an empty map is passed.
        ApiClient.getInspectionApi().getProjectGovernmentType(AppContext.getInstance().getTokenString(), new HashMap<>())
                .compose(LifecycleTransformer.bind(this))
                .subscribe(apiObserver);
    }
}
