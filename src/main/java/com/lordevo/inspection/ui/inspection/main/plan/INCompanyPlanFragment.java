/*
 * Shows a company's scheduling plans, optionally filtered by a department name typed into a search
 * box, and opens a plan detail screen when a row is tapped. Every load goes through
 * loadCompanyPlans, which sends the current company id and the deptName field to the presenter.
 * The presenter answers through showCompanyPlans, showMessageRes or hideMessage. Pull-to-refresh,
 * the keyboard search key, the search button and clearing the box all trigger that same load; some
 * of them set the presenter's cancelable flag first.
 */
package com.lordevo.inspection.ui.inspection.main.plan;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.INCompanyPlanListAdapter;
import com.lordevo.inspection.bean.in_bean.CompanyPlanList;
import com.lordevo.inspection.ui.inspection.plan.PlanDetailActivity;
import com.lordevo.inspection.util.KeyboardUtils;
import com.lordevo.inspection.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class INCompanyPlanFragment extends BaseFragment<PlanContract.PlanView, PlanPresenterImpl>
        implements PlanContract.PlanView {

    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.et_dept)
    EditText et_dept;

    DefaultLoadingLayout loadingLayout;
    INCompanyPlanListAdapter adapter;
    /**
     * The adapter is built over this list, so the list is refilled in place rather than replaced.
     */
    private List<CompanyPlanList.CompanyPlan> companyPlans = new ArrayList<>();
    /**
     * Department filter sent with each load. It stays null until the first search or clear, so the
     * initial load sends null.
     */
    String deptName;

    private void loadCompanyPlans() {
        presenter.loadCompanyPlans(AppContext.getInstance().getCompany().getId(), deptName);
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_in_company_plan;
    }

    @Override public void setupViews() {
        rcvList.setLayoutManager(new LinearLayoutManager(context));
        loadingLayout = SmartLoadingLayout.createDefaultLayout(activity, refreshlayout);
        loadingLayout.replaceEmptyIcon(R.mipmap.ic_no_search_data);
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideErrorButton();
        loadingLayout.replaceEmptyBg(-1);

        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh loads are marked cancelable; the refresh animation is stopped
                // later in hideMessage.
                presenter.setCancelable(true);
                loadCompanyPlans();
            }
        });

        et_dept.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            // Only an emptied box triggers a reload, which drops the filter by resetting deptName
            // to "". Typing by itself loads nothing until a search.
            @Override public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    deptName = "";
                    presenter.setCancelable(false);
                    loadCompanyPlans();
                }
            }
        });
        // An EditText keeps a single editor-action listener, so whichever of this one and the one
        // set in setupData is installed last handles the search key.
        et_dept.setOnEditorActionListener((v, actionId, event) -> {
            boolean press = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(et_dept);
                deptName = et_dept.getText().toString().trim();
                presenter.setCancelable(false);
                loadCompanyPlans();
                press = true;
            }
            return press;
        });

    }

    @Override public void setupData() {

        rcvList.setAdapter(adapter = new INCompanyPlanListAdapter(activity, companyPlans));
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override public void onItemClick(View v, int position) {
                Intent intent = new Intent(activity, PlanDetailActivity.class);
                // The tapped position indexes companyPlans, the list the adapter was built over.
                // The plan's start date is passed as selectDay, and isCompany marks the company
                // view.
                intent.putExtra("deptId", companyPlans.get(position).getDeptId());
                intent.putExtra("deptName", companyPlans.get(position).getDeptName());
                intent.putExtra("selectDay", companyPlans.get(position).getStartDate());
                intent.putExtra("isCompany", true);
                startActivity(intent);
            }
        });

        et_dept.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(et_dept);
                deptName = et_dept.getText().toString().trim();
                loadCompanyPlans();
                return true;
            }
            return false;
        });
        // The first load runs here, after the adapter exists, so a reply can already notify it.
        loadCompanyPlans();
    }

    @Override public void hideMessage() {
        // Stops the pull-to-refresh animation started by onRefresh.
        refreshlayout.finishRefresh();
    }


    @Override protected PlanPresenterImpl createPresenter() {
        return new PlanPresenterImpl(activity);
    }

    @Override public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override public void showMessageRes(int resId) {
        // Only code 69697 is handled: the rows are cleared and the empty state is shown. Any other
        // code is ignored.
        if (resId == 69697) {
            companyPlans.clear();
            adapter.notifyDataSetChanged();
            loadingLayout.onEmpty("暂无企业排班计划");
        }
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        // deptName is overwritten before the check, so an empty box leaves the filter as "" for
        // later refreshes even though no load runs.
        deptName = et_dept.getText().toString().trim();
        if (TextUtils.isEmpty(deptName)) {
            ToastUtils.show("请输入部门名称");
            return;
        }
        loadCompanyPlans();
    }

    @Override public void showCompanyPlans(List<CompanyPlanList.CompanyPlan> companyPlans) {
        loadingLayout.onShowData();
        // Switches the page to the data state, then clears and refills the shared list and
        // notifies the adapter.
        this.companyPlans.clear();
        this.companyPlans.addAll(companyPlans);
        adapter.notifyDataSetChanged();
    }

    /**
     * Left empty; this screen shows only company plans.
     */
    @Override public void showPersonPlans(List<String> days) {

    }
}
