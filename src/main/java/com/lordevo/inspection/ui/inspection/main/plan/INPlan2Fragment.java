/*
 * Hosts the scheduling-plan screen as a view pager that holds exactly one child page, chosen by
 * the logged-in account's type. Type 4 gets the company plan page and title; every other type gets
 * the personal plan page. setupContent builds that page list first and then attaches the pager
 * adapter that serves it. The info icon only posts an event.
 */
package com.lordevo.inspection.ui.inspection.main.plan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.views.NoOffscreenViewPager;

import java.util.ArrayList;
import java.util.List;

public class INPlan2Fragment extends BaseFragment {

    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.vp_plan) NoOffscreenViewPager vp_plan;
    @BindView(R.id.iv_in_member_info) ImageView ivInMemberInfo;
    @BindView(R.id.toolbar) Toolbar toolbar;

    /**
     * Null until setupContent runs; the adapter's count treats null as zero pages.
     */
    private List<Fragment> fragments;

    private void initFragments() {
        fragments = new ArrayList<>();
        if (AppContext.getInstance().getTokenInfo().getType() == 4) {  // 企业
            tv_title.setText("企业排班计划");
            fragments.add(new INCompanyPlanFragment());
        } else {  // 个人
            tv_title.setText("个人排班计划");
            fragments.add(new INPersonPlanFragment());
        }
    }

    private void initViewPager() {
        FragmentManager fragmentManager = getChildFragmentManager();
        // Uses the child fragment manager, so the page fragments belong to this fragment rather
        // than to the activity.
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(fragmentManager) {
            @Override public int getCount() {
                return fragments == null ? 0 : fragments.size();
            }

            @NonNull @Override public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };

        vp_plan.setAdapter(pagerAdapter);
    }

    @OnClick(R.id.iv_in_member_info)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_in_member_info:
                // Posts event code 4150 through EventHelper's throttled path; this fragment does
                // nothing else on the tap.
                EventHelper.postThrottled(4150);
                break;
        }
    }

    @Override protected PlanPresenterImpl createPresenter() {
        return new PlanPresenterImpl(hostActivity);
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_in_plan2;
    }

    @Override protected int getStatusViewId() {
        return R.id.view_in_s_top;
    }

    @Override public void setupViews() {
    }

    @Override public void setupContent() {
        // The page list must exist before the adapter is set; otherwise the pager would start with
        // zero pages.
        initFragments();
        initViewPager();
    }
}
