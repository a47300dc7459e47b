/*
 * Pairs the plan-list view, which receives a loaded plan bundle or null, with the presenter call
 * that loads plans for a user id and an optional search key.
 */
package com.lordevo.inspection.ui.inspection.select_plan;

import com.lordevo.inspection.bean.in_bean.GetAllPlanList;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

public class PlanContract {
    public interface PlanView extends MessageView {
        void showPlans(GetAllPlanList.AllPlanList allPlanList);
    }

    public interface PlanPresenter extends BaseView {
        void loadPlans(String loginUserId, String searchKey);
    }

}
