/*
 * Activity that plugs into BaseActivity's template methods with a zero layout id, a zero menu id,
 * no presenter, and empty view and listener setup.
 */
package com.lordevo.inspection.ui.pcm.company.project_catalog;

import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.base.BasePresenter;

public class ShowFileWebViewActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected int getMenuId() {
        return 0;
    }

}
