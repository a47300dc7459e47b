/*
 * Shows the maintenance records of the company currently stored in AppContext, in a one-page view
 * pager that holds a single MaintainRecordFragment created with true, and puts that company's name
 * in the toolbar title. The AppContext company is shared state: initData reads it, so it must be
 * non-null by then, and onDestroy clears it to null, so the selection does not outlast this
 * screen.
 */
package com.lordevo.inspection.ui.pcm.epb.maintain;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.ui.pcm.main.maintain.MaintainRecordFragment;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.views.NoOffscreenTouchModeViewPager;

import java.util.ArrayList;
import java.util.List;

public class EPBCompanyMaintainActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R.id.vp_maintain)
    NoOffscreenTouchModeViewPager vpMaintain;
    private List<Fragment> fragments = null;


    /**
     * Builds the page list that the pager adapter reads directly; its one entry is the only page.
     */
    private void initFragments() {
        fragments = new ArrayList<Fragment>();
        fragments.add(MaintainRecordFragment.newInstance(true));

    }

    private void initViewPager() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(fm) {
            @Override
            public int getCount() {
                // The null check lets the adapter report zero pages if it is asked before
                // initFragments has run.
                return fragments == null ? 0 : fragments.size();
            }


            @NonNull
            @Override
            public Fragment getItem(int i) {
                // The pager only asks for indexes below getCount, so i always falls within the
                // list.
                return fragments.get(i);
            }
        };
        vpMaintain.setAdapter(fragmentPagerAdapter);
    }

    @Override
    protected void initView() {
        setupToolbar(toolbar);
        // initFragments has to run before initViewPager, because getItem reads the fragments field
        // directly.
        initFragments();
        initViewPager();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_epb_company_maintain;
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter; all content comes from the fragment and from AppContext.
        return null;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.toolbar;
    }

    @Override
    protected boolean useTitleBar() {
        return true;
    }

    @Override
    protected void initData() {
        // Reads the company placed in AppContext before this screen opened; a null company fails
        // here.
        tv_title.setText(AppContext.getInstance().getCompany().getCompanyName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared company after the base teardown, so screens opened later do not see
        // this selection.
        AppContext.getInstance().setCompany(null);
    }
}
