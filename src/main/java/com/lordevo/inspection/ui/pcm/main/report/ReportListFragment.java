/*
 * Hosts two child report pages in a pager under a two-button radio group, and keeps the pager and
 * the group in sync in both directions. Checking a button moves the pager and restyles both
 * buttons. Selecting a page checks the matching button and shows the link to the advance report
 * screen only on the second page. initViews registers the group listener before building the
 * pager, so the pager's initial manual check runs that listener.
 */
package com.lordevo.inspection.ui.pcm.main.report;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.R;
import com.lordevo.inspection.ui.pcm.company.advance_report.AdvanceReport2Activity;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.views.NoOffscreenViewPager;
import com.norvabex.baselib.views.NoOffscreenViewPager;

import java.util.ArrayList;
import java.util.List;

public class ReportListFragment extends BaseFragment {

    @BindView(R.id.rb_err_report)
    RadioButton rbErrReport;
    @BindView(R.id.rb_advance_report)
    RadioButton rbAdvanceReport;
    @BindView(R.id.rg_report_e_a)
    RadioGroup rgReportEA;
    @BindView(R.id.tv_to_report)
    TextView tvToReport;
    @BindView(R.id.vp_company_report)
    NoOffscreenViewPager vpCompanyReport;

    /**
     * Index 0 is the error report page and index 1 is the advance report page; both listeners rely
     * on this order.
     */
    private List<Fragment> fragments = null;

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new ErrorReport3Fragment());
        fragments.add(new AdvanceReportFragment());
    }

    private void initViewPager() {
        FragmentManager manager = getChildFragmentManager();
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(manager) {
            @Override
            public int getCount() {
                // The guard returns zero pages if the adapter is asked for a count before
                // initFragments has filled the list.
                return fragments == null ? 0 : fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns the same instances each time; FragmentPagerAdapter keeps them in the
                // child manager and reuses them by position.
                return fragments.get(position);
            }
        };
        vpCompanyReport.setAdapter(pagerAdapter);
        vpCompanyReport.setOnPageChangeListener(new NoOffscreenViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // INVISIBLE keeps the link's layout space on page 0, so the header does not shift
                // when swiping between pages.
                tvToReport.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
                // Checking the button after a swipe runs the group listener, which restyles the
                // buttons and asks the pager for the page it is already on.
                rgReportEA.check(position == 0 ? R.id.rb_err_report : R.id.rb_advance_report);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //默认按汇报单加载  需要手动设置
        rgReportEA.check(R.id.rb_err_report);
    }

    @Override
    public void initViews() {
        rgReportEA.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_advance_report:
                    // The active tab is bold at 18 and the other is plain at 16;
                    // setTextSize(float) reads these as scaled pixels.
                    rbErrReport.getPaint().setFakeBoldText(false);
                    rbAdvanceReport.getPaint().setFakeBoldText(true);
                    rbErrReport.setTextSize(16);
                    rbAdvanceReport.setTextSize(18);
                    vpCompanyReport.setCurrentItem(1);
                    break;
                case R.id.rb_err_report:
                    rbErrReport.getPaint().setFakeBoldText(true);
                    rbAdvanceReport.getPaint().setFakeBoldText(false);
                    rbErrReport.setTextSize(18);
                    rbAdvanceReport.setTextSize(16);
                    vpCompanyReport.setCurrentItem(0);
                    break;
            }
        });

        //首次加载，加粗汇报单字体
        rbErrReport.getPaint().setFakeBoldText(true);

        // initFragments must run before initViewPager, because the adapter reads the list as soon
        // as it is set.
        initFragments();
        initViewPager();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This fragment has no presenter of its own; loading is left to the child pages.
        return null;
    }

    @Override
    protected int getTopViewId() {
        return R.id.view_company_report_top;
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.iv_report_member_info, R.id.tv_to_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_report_member_info:
                // A member info tap is handed to EventHelper as a throttled post with this code
                // and is not handled in this class.
                EventHelper.postThrottled(4120);
                break;
            case R.id.tv_to_report:
                // The link is visible only on the advance report page, so this path opens from
                // page 1.
                openActivity(AdvanceReport2Activity.class);
                break;
        }
    }
}
