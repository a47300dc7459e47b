/*
 * Declares the pair of interfaces that a log screen and its presenter agree on. The presenter
 * offers day-log, month-log and department requests, and the view receives each result list
 * through a matching show method.
 */
package com.lordevo.inspection.ui.inspection.main.log;

import com.lordevo.inspection.bean.in_bean.DepartmentList;
import com.lordevo.inspection.bean.in_bean.LogFromList;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

import java.util.List;

public class LogContract {
    public interface LogView extends MessageView {
        void showLogs(List<LogFromList.LogFrom> logs);

        void showMonthLogs(List<LogFromList.LogFrom> logs);

        void showDepartments(List<DepartmentList.Department> departments);
    }

    /**
     * In the implementation, a target of -1 leaves that filter out of the request, and an empty
     * departmentId is not sent.
     */
    public interface LogPresenter extends BaseView {
        /**
         * 获取日志列表
         *
         * @param day          日期
         * @param departmentId 部门id
         */
        void loadLogs(String companyId, String day, String departmentId, int target, int pageNum);

        /**
         * 获取月报列表
         *
         * @param reportMonth  月份
         * @param departmentId 部门id
         */
        void loadMonthLogs(String companyId, String reportMonth, String departmentId, int pageNum);

        /**
         * 获取部门列表
         */
        void loadDepartments(String companyId);
    }
}
