/*
 * Pairs a presenter contract, whose one call loads a page of a company's archive projects filtered
 * by project type and keyword, with a view contract that receives that page.
 */
package com.lordevo.inspection.ui.pcm.main.archives;

import com.lordevo.inspection.bean.ArchiveProjectList;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

import java.util.List;

public class ProjectListContract {
    interface Presenter extends BaseView {
        void loadProjects(String companyId, int projectType, String keyword, int page);
    }

    interface View2 extends MessageView {
        void showProjects(List<ArchiveProjectList.ArchiveProject> pro);
    }

}
