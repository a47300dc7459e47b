/*
 * Presenter for the project catalog screen. Each load method uses isUploadFile to pick one of two
 * API calls, each with its own response type. It passes the token from AppContext and the archive
 * id, and subscribes an ApiObserver with loading turned on. On success, the result is handed to
 * the attached view as a catalog list or a file list. The upload branches unwrap a wrapper object
 * and report a message id instead when the wrapper or its list is null or empty.
 */
package com.lordevo.inspection.ui.pcm.company.project_catalog;

import android.app.Activity;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.GetProjectCatalog;
import com.lordevo.inspection.bean.GetProjectCatalogFile;
import com.lordevo.inspection.bean.ProjectCatalog;
import com.lordevo.inspection.bean.UploadFileInfo;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.HashMap;
import java.util.List;

public class ProjectCatalogPresenterImpl extends BasePresenter<ProjectCatalogContract.ProjectCatalogView> implements ProjectCatalogContract.ProjectCatalogPresenter {
    public ProjectCatalogPresenterImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void loadProjectCatalogs(boolean isUploadFile, String archiveId, String typeId) {
        // The upload branch sends typeId under the key "typeId". The other branch sends it under
        // "projectType" and uses a different endpoint, so the two branches are not
        // interchangeable.
        if (isUploadFile) {
            HashMap<String, String> map = new HashMap<>();
            map.put("typeId", typeId);
            map.put("archiveId", archiveId);
            ApiObserver<GetProjectCatalog> apiObserver = new ApiObserver<GetProjectCatalog>(activity, this) {
                @Override
                protected void onSuccess(GetProjectCatalog data) {
                    // A response can arrive after the view has detached, so the callback returns
                    // early rather than calling getView.
                    if (!isViewAttached()) {
                        return;
                    }
                    // 69716: empty catalog result
                    if (data == null) {
                        getView().showMessageRes(69716);
                        return;
                    }
                    // The null wrapper, the null list and the empty list all report the same
                    // message id, so the view cannot tell these three cases apart.
                    if (data.getData() == null) {
                        getView().showMessageRes(69716);
                        return;
                    }
                    if (data.getData().size() == 0) {
                        getView().showMessageRes(69716);
                        return;
                    }
                    getView().showProjectCatalogs(data.getData());
                }
            };
            apiObserver.setLoading(true);
            apiObserver.setCancelable(isCancelable());
            ApiClient.getInspectionApi().getProjectCataloged(AppContext.getInstance().getTokenString(), map).compose(LifecycleTransformer.bind(this)).subscribe(apiObserver);
        } else {
            HashMap<String, String> map = new HashMap<>();
            // Joining with the empty string turns a null typeId into the text "null" rather than
            // leaving the value null.
            map.put("projectType", "" + typeId);
            map.put("archiveId", archiveId);
            ApiObserver<List<ProjectCatalog>> apiObserver = new ApiObserver<List<ProjectCatalog>>(activity, this) {
                @Override
                protected void onSuccess(List<ProjectCatalog> data) {
                    if (!isViewAttached()) {
                        return;
                    }
                    // This branch has no null or empty check, so whatever list the call returns,
                    // including an empty one, goes straight to showProjectCatalogs.
                    getView().showProjectCatalogs(data);
                }
            };
            apiObserver.setLoading(true);
            apiObserver.setCancelable(isCancelable());
            ApiClient.getInspectionApi().getProjectCatalog(AppContext.getInstance().getTokenString(), map).compose(LifecycleTransformer.bind(this)).subscribe(apiObserver);
        }

    }

    @Override
    public void loadCatalogFiles(boolean isUploadFile, String archiveId) {
        // The upload branch calls getProjectCatalogFile and unwraps a GetProjectCatalogFile. The
        // other branch calls getProjectFileList, which yields the list directly. Both send only
        // the archive id.
        if (isUploadFile) {
            ApiObserver<GetProjectCatalogFile> apiObserver = new ApiObserver<GetProjectCatalogFile>(activity, this) {
                @Override
                protected void onSuccess(GetProjectCatalogFile data) {
                    if (!isViewAttached()) {
                        return;
                    }
                    // 69715: empty file list result
                    if (data==null){
                        getView().showMessageRes(69715);
                        return;
                    }
                    if (data.getData()==null){
                        getView().showMessageRes(69715);
                        return;
                    }
                    // An empty file list is reported by message id instead of being shown, so the
                    // view keeps whatever it showed before.
                    if (data.getData().size()==0){
                        getView().showMessageRes(69715);
                        return;
                    }
                    getView().showCatalogFiles(data.getData());
                }
            };
            apiObserver.setLoading(true);
            apiObserver.setCancelable(isCancelable());
            ApiClient.getInspectionApi().getProjectCatalogFile(AppContext.getInstance().getTokenString(), archiveId).compose(LifecycleTransformer.bind(this)).subscribe(apiObserver);
        } else {
            ApiObserver<List<UploadFileInfo>> apiObserver = new ApiObserver<List<UploadFileInfo>>(activity, this) {
                @Override
                protected void onSuccess(List<UploadFileInfo> data) {
                    if (!isViewAttached()) {
                        return;
                    }
                    // With no checks here, an empty or null list is passed on to showCatalogFiles
                    // exactly as it arrives.
                    getView().showCatalogFiles(data);
                }
            };
            apiObserver.setLoading(true);
            apiObserver.setCancelable(isCancelable());
            ApiClient.getInspectionApi().getProjectFileList(AppContext.getInstance().getTokenString(), archiveId).compose(LifecycleTransformer.bind(this)).subscribe(apiObserver);
        }

    }


}
