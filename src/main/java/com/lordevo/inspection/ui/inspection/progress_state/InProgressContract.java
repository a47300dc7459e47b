/*
 * Declares the progress screen's view callbacks for logs and departments, and the presenter
 * requests that load a page of daily logs or a company's departments.
 */
package com.lordevo.inspection.ui.inspection.progress_state;

import com.lordevo.inspection.bean.in_bean.DepartmentList;
import com.lordevo.inspection.bean.in_bean.LogFromList;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

import java.util.List;

public class InProgressContract {
    public interface InProgressView extends MessageView {
        void showLogs(List<LogFromList.LogFrom> data);

        void showDepartments(List<DepartmentList.Department> departmentList);
    }

    public interface InProgressPresenter extends BaseView {

        /**
         * status is passed through as the request's target; -1 means no target filter.
         */
        void loadLogs(String companyId, String day, String departmentId, int status, int pageNum);

        void loadDepartments(String companyId);
    }
}
