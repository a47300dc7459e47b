/*
 * Lets the user pick one of the current plans, with the plan whose id equals the passed-in id
 * shown as checked, and searches plans through PlanPresenterImpl. initData builds the list from
 * the argument bundle and gives it to INSelectPlanListAdapter, and later searches refill that same
 * list object through showPlans. Tapping a row posts the chosen plan under event code 4193 and
 * closes the host activity, so the choice reaches the caller through the event bus. A search runs
 * from the search button, from the keyboard's search action, or when the field is emptied.
 */
package com.lordevo.inspection.ui.inspection.select_plan;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.INSelectPlanListAdapter;
import com.lordevo.inspection.bean.in_bean.GetAllPlanList;
import com.lordevo.inspection.bean.in_bean.PlanList;
import com.lordevo.inspection.util.KeyboardUtils;
import com.lordevo.inspection.util.ToastUtils;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.event.EventHelper;

import java.util.ArrayList;
import java.util.List;

public class INCurrentPlanFragment extends BaseFragment<PlanContract.PlanView, PlanPresenterImpl> implements PlanContract.PlanView {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_in_current_plan;
    }

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rcv_current)
    RecyclerView rcvCurrent;
    GetAllPlanList.AllPlanList allPlanList;
    /**
     * Id of the plan to show as checked, compared against every plan id each time the list is
     * filled.
     */
    String checkId;
    INSelectPlanListAdapter adapter;
    List<PlanList.INPlan> planList;
    /**
     * The last search text; when it is empty, the presenter sends no searchKey, so the load is
     * unfiltered.
     */
    String searchKey;

    /**
     * The button refuses an empty key and shows a toast, but the keyboard action and clearing the
     * field both load with an empty key.
     */
    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        searchKey = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtils.show("请输入要搜索的计划名称");
            return;
        }
        searchPlans();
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
            allPlanList = (GetAllPlanList.AllPlanList) getArguments().getSerializable("mAllPlanList");
            checkId = getArguments().getString("mCheckId");
        }
        if (allPlanList != null) {
            planList = allPlanList.getCurrentPlanList();
        }
        // When the bundle held no current plans, planList is still null here, so an empty list is
        // used instead and the adapter and showPlans always get a non-null list.
        if (planList == null) {
            planList = new ArrayList<>();
        }
        if (planList != null) {
            for (int i = 0; i < planList.size(); i++) {
                // Only plans whose id equals checkId get checked, for example checkId "7" with ids
                // "3" and "7" checks only the second, and a null checkId matches only plans with a
                // null id.
                planList.get(i).setCheck(TextUtils.equals(checkId, planList.get(i).getId()));
            }
        }
        adapter = new INSelectPlanListAdapter(activity, planList);
        rcvCurrent.setAdapter(adapter);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes planList, the list handed to the adapter; the plan object
                // itself is posted under 4193 before the host activity closes.
                EventHelper.postEvent(4193, planList.get(position));
                activity.finish();
            }
        });
    }

    @Override
    public void initView() {
        rcvCurrent.setLayoutManager(new LinearLayoutManager(context));

        // The keyboard search action hides the soft keyboard first and searches even when the
        // field is empty, which loads the unfiltered list.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(etSearch);
                searchKey = etSearch.getText().toString().trim();
                searchPlans();
                return true;
            }
            return false;
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field reloads the plans with no filter, so the list returns to its
                // unsearched state without pressing search.
                if (TextUtils.isEmpty(s.toString())) {
                    searchKey = "";
                    searchPlans();
                }
            }
        });
    }


    /**
     * checkId goes into the arguments next to the plan bundle so both survive recreation of the
     * fragment.
     */
    public static SimpleImmersionFragment newInstance(GetAllPlanList.AllPlanList planList, String checkId) {
        INCurrentPlanFragment fragment = new INCurrentPlanFragment();
        Bundle args = new Bundle();
        args.putSerializable("mAllPlanList", planList);
        args.putString("mCheckId", checkId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void showPlans(GetAllPlanList.AllPlanList allPlanList) {
        this.allPlanList = allPlanList;
        // planList is never null here, as initData creates an empty one when no current plan list
        // was given. The
        // list is cleared and refilled in place, so it stays the same object that was handed to
        // the adapter.
        planList.clear();
        // The presenter passes null when the response itself is null, and the list is then shown
        // empty.
        if (this.allPlanList == null) {
            adapter.notifyDataSetChanged();
            return;
        }
        if (this.allPlanList.getCurrentPlanList() != null) {
            planList.addAll(this.allPlanList.getCurrentPlanList());
        }
        for (int i = 0; i < planList.size(); i++) {
            planList.get(i).setCheck(TextUtils.equals(checkId, planList.get(i).getId()));
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showMessageRes(int stringRes) {

    }

    @Override
    public void hideMessage() {

    }

    //搜索计划
    private void searchPlans() {
        // Uses the logged-in user's id from the token info; the reply arrives later through
        // showPlans.
        presenter.loadPlans(AppContext.getInstance().getTokenInfo().getId(), searchKey);
    }
}
