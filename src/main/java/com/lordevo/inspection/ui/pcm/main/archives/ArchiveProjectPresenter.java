/*
 * Loads one page of archived projects for a company and hands the list to the attached view, or
 * shows a single message resource when nothing usable comes back. loadProjects builds a string
 * query map and wraps the view callbacks in an ApiObserver. It then subscribes that observer to
 * getProjectList with the current session token, composed through LifecycleTransformer.bind(this).
 */
package com.lordevo.inspection.ui.pcm.main.archives;

import android.app.Activity;
import android.text.TextUtils;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.bean.ArchiveProjectList;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.HashMap;
import java.util.Map;

public class ArchiveProjectPresenter extends BasePresenter<ProjectListContract.View2> implements ProjectListContract.Presenter {

    public ArchiveProjectPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void loadProjects(String companyId, int projectType, String projectName,int pageNum) {
        // Values are sent as strings, so pageNum 3 becomes "3", and the page size is fixed at 20
        // rows.
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum",""+pageNum);
        params.put("pageSize","20");
        params.put("companyId",companyId);
        // A projectType of -1 means no type filter, and an empty or null name means no name
        // filter; both keys are then left out of the map, while companyId is always put.
        if(projectType!=-1) params.put("projectType",""+projectType);
        if(!TextUtils.isEmpty(projectName)) params.put("projectName",projectName);

        ApiObserver<ArchiveProjectList> apiObserver = new ApiObserver<ArchiveProjectList>(activity,this) {
            @Override
            protected void onSuccess(ArchiveProjectList data) {
                // The response arrives after subscribe has returned, so the view may have detached
                // by then; this check keeps getView() from being used in that case.
                if (!isViewAttached()) return;
                // A null body, a null list and an empty list all show the same message resource,
                // so showProjects is only reached with at least one project.
                if(data==null){
                    getView().showMessageRes(69684);
                    return;
                }
                if(data.getData()==null){
                    getView().showMessageRes(69684);
                    return;
                }
                if(data.getData().size()==0){
                    getView().showMessageRes(69684);
                    return;
                }
                getView().showProjects(data.getData());
            }
        };
        apiObserver.setShowLoading(true);
        apiObserver.setLoadingView(getLoadingView());

        ApiClient.getInspectionApi().getProjectList(AppContext.getInstance().getTokenString(),params).compose(LifecycleTransformer.bind(this)).subscribe(apiObserver);
    }
}
