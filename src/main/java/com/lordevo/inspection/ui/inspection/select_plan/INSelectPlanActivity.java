/*
 * Hosts two plan pages, current and after, in a ViewPager that is switched by two radio buttons,
 * and both pages are fed from one plan bundle taken from the intent. initView reads the bundle and
 * the checked id, creates both fragments with them, attaches the pager adapter and then selects
 * the current tab. Tapping a tab moves the pager, swiping checks the matching tab, and the
 * selected tab's text is drawn in fake bold.
 */
package com.lordevo.inspection.ui.inspection.select_plan;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.in_bean.GetAllPlanList;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.views.NoOffscreenViewPager;
import com.norvabex.baselib.views.NoOffscreenViewPager;

import java.util.ArrayList;

public class INSelectPlanActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_select_plan;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected boolean isShowBack() {
        return true;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rb_current)
    RadioButton rbCurrent;
    @BindView(R.id.rb_after)
    RadioButton rbAfter;
    @BindView(R.id.rg_c_a)
    RadioGroup rgCA;
    @BindView(R.id.vp_plan)
    NoOffscreenViewPager vpPlan;

    /**
     * Page order matters: index 0 is the current-plan page and index 1 is the after-plan page,
     * which matches the radio button ids in both listeners.
     */
    ArrayList<Fragment> fragments;
    GetAllPlanList.AllPlanList planList;
    String checkId;

    @Override
    protected void initView() {
        initToolbar(toolbar);
        planList = (GetAllPlanList.AllPlanList) getIntent().getSerializableExtra("mAllPlanList");
        checkId = getIntent().getStringExtra("mCheckId");
        // Registered before the first check() call below, so the initial selection already goes
        // through this listener and styles the tabs.
        rgCA.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
            switch (checkedId) {
                case R.id.rb_current:
                    rbCurrent.getPaint().setFakeBoldText(true);
                    rbAfter.getPaint().setFakeBoldText(false);
                    vpPlan.setCurrentItem(0);
                    break;
                case R.id.rb_after:
                    rbCurrent.getPaint().setFakeBoldText(false);
                    rbAfter.getPaint().setFakeBoldText(true);
                    vpPlan.setCurrentItem(1);
                    break;
                default:
            }
        });
        initFragments();
        initViewPager();
        // Runs after initViewPager, so setCurrentItem(0) inside the listener acts on a pager that
        // already has its adapter.
        rgCA.check(R.id.rb_current);
        // Bold is also set directly, because RadioGroup.check does not call the listener when
        // rb_current is already the checked button.
        rbCurrent.getPaint().setFakeBoldText(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected PlanPresenterImpl createPresenter() {
        return new PlanPresenterImpl(this);
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(INCurrentPlanFragment.newInstance(planList, checkId));
        fragments.add(INAfterPlanFragment.newInstance(planList));
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(fm) {

            @Override
            public int getCount() {
                // The count falls back to 0 while fragments is null, and getItem relies on
                // initFragments having filled the list first.
                return fragments == null ? 0 : fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        vpPlan.setAdapter(pagerAdapter);
        vpPlan.setOnPageChangeListener(new NoOffscreenViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any page other than 0 maps to the after tab, and checking a tab also restyles
                // the bold text through the group listener.
                rgCA.check(position == 0 ? R.id.rb_current : R.id.rb_after);
            }
        });
    }

}
