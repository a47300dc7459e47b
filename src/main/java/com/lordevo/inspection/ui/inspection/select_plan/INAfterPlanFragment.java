/*
 * Read-only page that lists the after plans carried inside the plan bundle given to newInstance.
 * The bundle travels in the fragment arguments under "mAllPlanList". initView sets the layout
 * manager, and initData reads the arguments and passes the after-plan list to
 * INAfterPlanListAdapter. No item clicks or network loads are wired up here, although a presenter
 * is still created.
 */
package com.lordevo.inspection.ui.inspection.select_plan;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.INAfterPlanListAdapter;
import com.lordevo.inspection.bean.in_bean.GetAllPlanList;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.norvabex.baselib.base.BaseFragment;

import java.util.List;

public class INAfterPlanFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_in_after_plan;
    }

    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;
    GetAllPlanList.AllPlanList planList;
    List<GetAllPlanList.AfterPlan> afterPlans;

    /**
     * The plan bundle must be Serializable because it is stored in the argument bundle, which is
     * kept when the fragment is recreated.
     */
    public static SimpleImmersionFragment newInstance(GetAllPlanList.AllPlanList planList) {
        INAfterPlanFragment fragment = new INAfterPlanFragment();
        Bundle args = new Bundle();
        args.putSerializable("mAllPlanList", planList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getToolbarId() {
        return 0;
    }

    @Override
    protected PlanPresenterImpl createPresenter() {
        return new PlanPresenterImpl(activity);
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            planList = (GetAllPlanList.AllPlanList) getArguments().getSerializable("mAllPlanList");
        }
        // When no bundle was passed, afterPlans stays null, and that value goes to the adapter
        // unchanged.
        if (planList != null) {
            afterPlans = planList.getAfterPlanDetails();
        }
        rcv_list.setAdapter(new INAfterPlanListAdapter(activity, afterPlans));
    }

    @Override
    public void initView() {
        rcv_list.setLayoutManager(new LinearLayoutManager(context));
    }

}
