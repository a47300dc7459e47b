/*
 * Hosts an EPBAlertFragment, created with newInstance(true), in the fl_alert_list container of the
 * ac_epb_alert_list layout. It returns no toolbar id and no presenter, and loads no data itself.
 */
package com.lordevo.inspection.ui.pcm.epb.alert_company_list;

import com.lordevo.inspection.R;
import com.lordevo.inspection.ui.pcm.main.alert.epb.EPBAlertFragment;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.base.BasePresenter;

public class EPBAlertListActivity extends BaseActivity {

    @Override
    protected int getToolbarId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_epb_alert_list;
    }

    @Override
    protected void initView() {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_alert_list, EPBAlertFragment.newInstance(true)).commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
