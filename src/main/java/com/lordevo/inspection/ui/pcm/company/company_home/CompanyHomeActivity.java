/*
 * Hosts a two-page tab screen for one company, a home page and an archives page, switched by two
 * tab buttons. initView reads the company from the launching intent, stores it in AppContext,
 * builds both fragments and only then attaches the pager adapter; onDestroy clears the stored
 * company again. Tab state lives in tabIndex, which selectTab updates together with the icons,
 * label colours and pager page.
 */
package com.lordevo.inspection.ui.pcm.company.company_home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.CompanyList;
import com.lordevo.inspection.util.ColorUtils;
import com.lordevo.inspection.ui.pcm.main.archives.ArchivesFragment;
import com.lordevo.inspection.ui.pcm.main.home.CompanyHome2Fragment;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.views.NoScrollViewPager;

import java.util.ArrayList;

/**
 * 类描述：企业Tab页面
 */
public class CompanyHomeActivity extends BaseActivity {
    @BindView(R.id.vp_company_main)
    NoScrollViewPager vpCompanyMain;

    @BindView(R.id.iv_icon_c1)
    ImageView ivIcon1;

    @BindView(R.id.tv_text_c1)
    TextView tvText1;

    @BindView(R.id.iv_icon_c2)
    ImageView ivIcon2;

    @BindView(R.id.tv_text_c2)
    TextView tvText2;



    /**
     * Taken from the intent extra CompanyInfo; initFragments reads its id and name when building
     * the archives page.
     */
    CompanyList.Company company;

    private ArrayList<Fragment> fragments = null;

    /**
     * Highlights the chosen tab with its selected icon and blue text, resets the other tab, then
     * jumps the pager without animation; an index other than 0 or 1 changes only tabIndex and the
     * pager page.
     */
    private void selectTab(int index) {
        tabIndex = index;
        switch (index) {
            case 0:
                ivIcon1.setImageResource(R.mipmap.ic_home_1_s);
                ivIcon2.setImageResource(R.mipmap.ic_home_2_n);
                tvText1.setTextColor(ColorUtils.getColor(R.color.main_blue));
                tvText2.setTextColor(ColorUtils.getColor(R.color.color_3f));
                break;
            case 1:
                ivIcon2.setImageResource(R.mipmap.ic_home_2_s);
                ivIcon1.setImageResource(R.mipmap.ic_home_1_n);
                tvText2.setTextColor(ColorUtils.getColor(R.color.main_blue));
                tvText1.setTextColor(ColorUtils.getColor(R.color.color_3f));
                break;
        }

        vpCompanyMain.setCurrentItem(index, false);
    }

    private void setupViewPager() {
        // A limit of 2 exceeds the one other page, so neither fragment is torn down when the other
        // tab is shown.
        vpCompanyMain.setOffscreenPageLimit(2);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // BEHAVIOR_SET_USER_VISIBLE_HINT makes the adapter report page visibility to fragments
        // through setUserVisibleHint.
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {

            @Override
            public int getCount() {
                // Reports zero pages if asked before initFragments has run; initView builds the
                // list before setting the adapter, so both pages are present.
                return fragments == null ? 0 : fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        vpCompanyMain.setAdapter(pagerAdapter);
    }

    @Override
    protected void registerEventBus() {

    }

    @Override
    protected int getTopViewId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_company_home;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        company = (CompanyList.Company) getIntent().getSerializableExtra("CompanyInfo");
        if(company!=null)
            AppContext.getInstance().setCompany(company);
        initFragments();
        setupViewPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the setCompany call made in initView once the activity is destroyed.
        AppContext.getInstance().setCompany(null);

    }

    /**
     * Starts at 0 to match the pager's first page; onViewClicked compares against it so tapping
     * the current tab does nothing.
     */
    int tabIndex = 0;

    @OnClick({R.id.ll_tab_1, R.id.ll_tab_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_tab_1:
                if (tabIndex != 0) {
                    selectTab(0);
                }
                break;
            case R.id.ll_tab_2:
                if (tabIndex != 1) {
                    selectTab(1);
                }
                break;
        }
    }
    /**
     * 初始化Fragment
     */
    public void initFragments() {
        fragments = new ArrayList<>();
        // List order fixes the page indexes used by selectTab: 0 is the home fragment, 1 the
        // archives fragment, which also receives the isSeeError and showSCX intent flags, each
        // defaulting to false.
        fragments.add(CompanyHome2Fragment.newInstance(true));//首页
        fragments.add(ArchivesFragment.newInstance(true, company.getId(), company.getCompanyName(),getIntent().getBooleanExtra("isSeeError",false),getIntent().getBooleanExtra("showSCX",false)));//档案

    }
}
