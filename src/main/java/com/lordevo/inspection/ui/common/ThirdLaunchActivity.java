/*
 * Relay screen for launches from other apps; it has no layout, view setup or presenter, and
 * initData always finishes it, opening SplashActivity first on most paths.
 */
package com.lordevo.inspection.ui.common;

import com.lordevo.inspection.ui.common.splash.SplashActivity;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.utils.AppManager;
import com.norvabex.baselib.utils.SpUtils;

/**
 * 第三方调取当前App的中转界面
 */
public class ThirdLaunchActivity extends BaseActivity {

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
    protected int getTopViewId() {
        return 0;
    }

    @Override
    protected void initData() {
        //判断是否是第一次开启应用
        boolean isFirstOpen = SpUtils.getBoolean(this, "isFirstEnterApp", true);
        //如果是第一次启动，则先进入启动页
        if (isFirstOpen) {
            openActivity(SplashActivity.class);
            finish();
            return;
        }

        //通过第三方调入时，若已有其他页面则直接关闭当前页
        if (getIntent().getData() != null) {
            if (AppManager.getInstance().activityCount() > 1) {
                finish();
            } else {
                openActivity(SplashActivity.class);
                finish();
            }
        } else {
            openActivity(SplashActivity.class);
            finish();
        }
    }
}
