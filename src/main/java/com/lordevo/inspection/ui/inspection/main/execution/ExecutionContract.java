/*
 * Pairs the view and presenter interfaces of the patrol execution screen: the presenter loads a
 * user's plans and starts a patrol, and the view receives either the plan list or the resulting
 * shift detail.
 */
package com.lordevo.inspection.ui.inspection.main.execution;

import com.lordevo.inspection.bean.in_bean.GetAllPlanList;
import com.lordevo.inspection.bean.in_bean.PatrolLogShiftVo;
import com.lordevo.inspection.bean.in_bean.PatrolStartQo;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

public class ExecutionContract {
    public interface ExecutionView extends MessageView {
        void showAllPlans(GetAllPlanList.AllPlanList planList);

        void showShiftDetail(PatrolLogShiftVo detail);
    }

    public interface ExecutionPresenter extends BaseView {

        void loadAllPlans(String id);

        void startPatrol(PatrolStartQo patrolStartQo);
    }
}
