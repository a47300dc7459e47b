/*
 * Hosts one CompanyAlertListFragment in R.id.fl_alert_list and hands it the company id, company
 * name, history flag and date range taken from the launching intent. The activity has no presenter
 * and loads no data of its own.
 */
package com.lordevo.inspection.ui.pcm.main.alert.company;

import com.lordevo.inspection.R;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.base.BasePresenter;

public class CompanyAlertListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.ac_alert_list;
    }

    @Override
    protected int getTitleBarViewId() {
        return 0;
    }

    @Override
    protected void initView() {
        String compayId = getIntent().getStringExtra("companyId");
        String compayName = getIntent().getStringExtra("companyName");
        // Defaults to false, so the today page opens when the extra is missing.
        boolean isHistory = getIntent().getBooleanExtra("isHistory", false);
        SimpleImmersionFragment mFragment;
        String startDate = getIntent().getStringExtra("mStartDate");
        String endDate = getIntent().getStringExtra("mEndDate");
        // The first argument is always true, so the fragment uses its own title and back arrow,
        // and that arrow finishes this activity.
        mFragment=CompanyAlertListFragment.newInstanceWithName(true, compayId, compayName, isHistory, startDate, endDate);
        getSupportFragmentManager()
                .beginTransaction().replace(R.id.fl_alert_list, mFragment).commit();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }
}
