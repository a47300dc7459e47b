package com.lordevo.inspection.archiveproject;

import com.lordevo.inspection.bean.ArchiveProjectList;
import com.lordevo.inspection.bean.NameAndId;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

import java.util.List;

/**
 * Contract between ProjectListFragmentEPB and EpbArchiveProjectPresenter: the bureau's view of a
 * company's archive projects, with the project types served by the government archive.
 */
public class ArchiveProjectContract {

    public interface Presenter extends BaseView {
        /**
         * page is one-based; an empty projectType or projectName means no filter.
         */
        void loadArchiveProjects(String companyId, String projectType, String projectName, int page);

        void loadNameAndIds();
    }

    public interface View2 extends MessageView {
        void showArchiveProjects(List<ArchiveProjectList.ArchiveProject> projects);

        void showNameAndIds(List<NameAndId> nameAndIds);
    }
}
