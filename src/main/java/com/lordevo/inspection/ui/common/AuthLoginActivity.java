/*
 * Relay screen that reads launch extras, then decides in initData whether to close itself or open
 * SplashActivity. It keeps no state, has no presenter, and ends with finish() on every path.
 */
package com.lordevo.inspection.ui.common;

import com.lordevo.inspection.R;
import com.lordevo.inspection.ui.common.splash.SplashActivity;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.utils.AppManager;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.utils.SpUtils;

/**
 * 授权登录中转界面
 */
public class AuthLoginActivity extends BaseActivity {

    @Override
    protected void initView() {
        // Type defaults to 1 when absent; appKey, appSecret and creditCode are read into locals,
        // but only the type is logged.
        int type = getIntent().getIntExtra("type", 1);
        String appKey = getIntent().getStringExtra("appKey");
        String appSecret = getIntent().getStringExtra("appSecret");
        String trustedSocialCreditCode = getIntent().getStringExtra("creditCode");
        LogUtils.log("--------type=" + type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_auth_login;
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

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getTopViewId() {
        return 0;
    }

    @Override
    protected boolean isTranslucent() {
        return true;
    }
}
