/*
 * Hosts a company's production line list. initView fills the layout's container with an
 * ArchivesFragment, passing a fixed true, the company id and name, and two flags taken from the
 * launching intent. The activity creates no presenter and returns 0 as its title resource.
 */
package com.lordevo.inspection.ui.pcm.company.line_list;

import com.lordevo.inspection.R;
import com.lordevo.inspection.ui.pcm.main.archives.ArchivesFragment;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.base.BasePresenter;

/**
 * 公司 - 产线列表
 */
public class LineListActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.ac_device_list3;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Missing string extras reach the fragment as null, and missing boolean extras default to
        // false.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_line_list, ArchivesFragment.newInstance(true, getIntent().getStringExtra("companyId"), getIntent().getStringExtra("companyName"), getIntent().getBooleanExtra("isSeeError", false), getIntent().getBooleanExtra("showSCX", false))).commit();
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

}
