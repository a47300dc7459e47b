/*
 * Lists the logged-in user's personal plan days within a chosen date range and opens the detail
 * screen for a tapped day. The range lives in startDate and endDate. The date picker,
 * pull-to-refresh and the initial setup all change or reuse that range and then call
 * loadPersonPlans, which sends the user id and both dates to the presenter. Results come back
 * through showPersonPlans or showMessageRes, and hideMessage ends the refresh animation.
 */
package com.lordevo.inspection.ui.inspection.main.plan;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.INPersonPlanListAdapter;
import com.lordevo.inspection.bean.in_bean.CompanyPlanList;
import com.lordevo.inspection.ui.inspection.plan.PlanDetailActivity;
import com.lordevo.inspection.util.TimePickers;
import com.lordevo.inspection.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class INPersonPlanFragment extends BaseFragment<PlanContract.PlanView, PlanPresenterImpl> implements PlanContract.PlanView {

    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.rl_time)
    RelativeLayout rl_time;
    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * Range bounds as strings from DateUtils.formatDay, shown together as "start~end" in tv_time.
     */
    String startDate, endDate;
    int pageNum = 1;

    DefaultLoadingLayout loadingLayout;
    INPersonPlanListAdapter adapter;
    /**
     * Backing list handed to the adapter; it is refilled in place so the same list instance is
     * kept.
     */
    private List<String> days = new ArrayList<>();

    private void loadPersonPlans() {
        presenter.loadPersonPlans(AppContext.getInstance().getTokenInfo().getId(), startDate, endDate);
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_in_person_plan;
    }

    @OnClick(R.id.rl_time)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_time:
                // Opens the range picker seeded with the current bounds and a fixed date of
                // 2050-01-01; cancelling keeps the old range and loads nothing.
                TimePickers.showDateRangePicker(activity, startDate, endDate, "2050-01-01", new TimePickers.DateRangeListener() {
                    @Override public void onRangeSelected(Date startTime, Date endTime) {
                        String mStartDate = DateUtils.formatDate(startTime);
                        String mEndDate = DateUtils.formatDate(endTime);
                        // Each picked Date is formatted with formatDate and then reduced with
                        // formatDay, so both bounds use the same form as the initial range.
                        startDate = DateUtils.formatDay(mStartDate);
                        endDate = DateUtils.formatDay(mEndDate);
                        tv_time.setText(startDate + "~" + endDate);
                        // Picker-driven loads are marked not cancelable, unlike pull-to-refresh.
                        presenter.setCancelable(false);
                        loadPersonPlans();
                    }

                    @Override public void cancel() { }
                });
                break;
        }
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
                presenter.setCancelable(true);
                loadPersonPlans();
            }
        });


        // setupData runs as the last step of view setup, so the default range, the adapter and the
        // first load follow directly.
        setupData();
    }

    @Override public void setupData() {
        // The default range is built before the adapter and the first load, because
        // loadPersonPlans reads both bounds.
        startDate = DateUtils.formatDay(DateUtils.offsetDays(7));
        endDate = DateUtils.today();
        tv_time.setText(startDate + "~" + endDate);

        rcvList.setAdapter(adapter = new INPersonPlanListAdapter(activity, days));
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override public void onItemClick(View v, int position) {
                Intent intent = new Intent(activity, PlanDetailActivity.class);
                // Only the tapped day is passed; unlike the company screen, no isCompany flag is
                // set.
                intent.putExtra("selectDay", days.get(position));
                startActivity(intent);
            }
        });

        loadPersonPlans();
    }

    @Override public void showCompanyPlans(List<CompanyPlanList.CompanyPlan> companyPlans) {
    }

    @Override public void showPersonPlans(List<String> days) {
        // A null list shows the empty state. Any non-null list, even an empty one, switches to the
        // data state and replaces the rows.
        if (days != null) {
            loadingLayout.onShowData();
            this.days.clear();
            this.days.addAll(days);
            adapter.notifyDataSetChanged();
        } else {
            loadingLayout.onEmpty("暂无个人排班计划");
        }
    }

    @Override public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override public void showMessageRes(int resId) {
        // Only code 69698 is handled, by showing the empty state; other codes are ignored.
        if (resId == 69698) {
            loadingLayout.onEmpty("暂无个人排班计划");
        }
    }

    @Override public void hideMessage() {
        refreshlayout.finishRefresh();
    }

    @Override protected PlanPresenterImpl createPresenter() {
        return new PlanPresenterImpl(activity);
    }
}
