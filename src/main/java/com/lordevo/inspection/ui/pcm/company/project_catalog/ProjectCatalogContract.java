/*
 * Groups the two interfaces of the project catalog screen: a view that receives catalog lists and
 * file lists, and a presenter whose two load methods take an isUploadFile flag that picks the
 * request to send.
 */
package com.lordevo.inspection.ui.pcm.company.project_catalog;

import com.lordevo.inspection.bean.ProjectCatalog;
import com.lordevo.inspection.bean.UploadFileInfo;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

import java.util.List;

public class ProjectCatalogContract {

    interface ProjectCatalogView extends MessageView {
        void showProjectCatalogs(List<ProjectCatalog> list);

        void showCatalogFiles(List<UploadFileInfo> list);
    }

    interface ProjectCatalogPresenter extends BaseView{
        void loadProjectCatalogs(boolean isUploadFile, String archiveId, String typeId);

        void loadCatalogFiles(boolean isUploadFile, String archiveId);
    }

}
