/*
 * Declares the two interfaces that link the plan screen to its presenter: a view that receives a
 * plan table, and a presenter that requests one by user, department and date.
 */
package com.lordevo.inspection.ui.inspection.plan;

import com.lordevo.inspection.bean.in_bean.PlanTableDetailList;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

public class PlanContract {
    interface PlanView extends MessageView {
        void showPlanTable(PlanTableDetailList planTableDetailList);
    }
    interface PlanPresenter extends BaseView {
         void loadPlanTable(String userId, String department, String planDate);
    }
}
