/*
 * Hosts the environmental-bureau alert screen as two ViewPager pages, a real-time list and a
 * history list. A two-button RadioGroup switches the pages and stays in step with swipes.
 * newInstance stores whether the screen runs with a back arrow, and initView reads that flag,
 * builds both page fragments once and wires the group and the pager to drive each other. The
 * fragment registers on the event bus so events 4198 and 4199 can force the real-time page.
 */
package com.lordevo.inspection.ui.pcm.main.alert.epb;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lordevo.inspection.R;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 环保局告警：实时（EPBTodayAlertFragment）与历史（EPBHistoryAlertFragment）两页，与企业端的
 * CompanyAlertListFragment 相同的宿主。两页都常驻，首页的一级/二级告警（4198/4199）切到实时页，
 * 实时页自己按级别刷新。isShowBack（EPBAlertListActivity）显示返回键、不显示“我的”入口。
 */
public class EPBAlertFragment extends BaseFragment {

    /**
     * Filled once in initView and handed out by the adapter by position, so index 0 is the
     * real-time page and 1 is history.
     */
    private List<Fragment> fragments;
    private RadioGroup rgTH;
    private RadioButton rbToday;
    private RadioButton rbHistory;
    private ViewPager vpTH;

    public static Fragment newInstance(boolean isShowBack) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowBack", isShowBack);
        EPBAlertFragment fragment = new EPBAlertFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_epb_alert;
    }

    @Override
    protected int getTopViewId() {
        return R.id.view_epb_alert_top;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this host only switches pages and loads nothing itself.
        return null;
    }

    @Override
    public void registerEventBus() {
        EventHelper.register(this);
    }

    @Override
    public void initView() {
        rgTH = rootView.findViewById(R.id.rg_epb_t_h);
        rbToday = rootView.findViewById(R.id.rb_epb_today);
        rbHistory = rootView.findViewById(R.id.rb_epb_history);
        vpTH = rootView.findViewById(R.id.vp_epb_t_h);
        View ivBack = rootView.findViewById(R.id.iv_back);
        View ivMemberInfo = rootView.findViewById(R.id.iv_member_info);
        // With no arguments or a false flag, the back arrow is left as laid out and the
        // member-info button posts event 4147 instead.
        if (getArguments() != null && getArguments().getBoolean("isShowBack")) {
            ivBack.setVisibility(View.VISIBLE);
            ivBack.setOnClickListener(v -> activity.finish());
            ivMemberInfo.setVisibility(View.GONE);
        } else {
            ivMemberInfo.setOnClickListener(v -> EventHelper.postThrottled(4147));
        }

        fragments = new ArrayList<>();
        fragments.add(new EPBTodayAlertFragment());
        fragments.add(new EPBHistoryAlertFragment());
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is moved to the resumed
        // state. The child fragment manager ties both pages to this fragment's lifecycle.
        vpTH.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        // A swipe checks the matching button, which fires the group listener. That listener then
        // sets the pager to the page it already shows, and this ends the round trip.
        vpTH.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                rgTH.check(position == 0 ? R.id.rb_epb_today : R.id.rb_epb_history);
            }
        });
        // The chosen button is styled bold at 18sp and the other plain at 16sp, then the matching
        // page is shown; the same code runs whether the change began with a tap or a swipe.
        rgTH.setOnCheckedChangeListener((group, checkedId) -> {
            boolean today = checkedId == R.id.rb_epb_today;
            rbToday.getPaint().setFakeBoldText(today);
            rbHistory.getPaint().setFakeBoldText(!today);
            rbToday.setTextSize(today ? 18 : 16);
            rbHistory.setTextSize(today ? 16 : 18);
            vpTH.setCurrentItem(today ? 0 : 1);
        });
        // Called after the listener is attached, so this first check applies the initial styling
        // and selects page 0.
        rgTH.check(R.id.rb_epb_today);
    }

    // 4198/4199: the home's level-1/level-2 tiles show the real-time page
    @Subscribe
    public void aEvent(EventBean eventBean) {
        if (eventBean.getEvent() == 4198 || eventBean.getEvent() == 4199) {
            // Going through the group rather than the pager keeps the button styling in step with
            // the page.
            rgTH.check(R.id.rb_epb_today);
        }
    }
}
