/*
 * Pairs the plan screen's view callbacks, which receive person plan strings or company plans, with
 * presenter calls that load them by user and date range or by company and optional department.
 */
package com.lordevo.inspection.ui.inspection.main.plan;

import com.lordevo.inspection.bean.in_bean.CompanyPlanList;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

import java.util.List;

public class PlanContract {
    interface PlanView extends MessageView{
        void showPersonPlans(List<String> list);
        void showCompanyPlans(List<CompanyPlanList.CompanyPlan> list);
    }
    interface PlanPresenter extends BaseView{
        void loadPersonPlans(String userId,String startTime,String endTime);
        void loadCompanyPlans(String companyId,String deptName);
    }
}
