/*
 * Launch screen that decides which screen comes next. On first launch it shows a consent dialog,
 * and SDK setup and the login check wait until the user agrees. checkLoginStatus either uses the
 * cached token, logs in again with stored credentials, or resets state after a version change. It
 * records the result in targetType and then navigates. A network login continues through presenter
 * callbacks: token, then company (types 4–5 only), then system resources. scheduleNextPage keeps
 * the screen up for at least 3000 ms from the start of login. toNextActivity uses the navigated
 * flag so that only the first of several timers or callbacks actually navigates.
 */
package com.lordevo.inspection.ui.common.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.CompanyList;
import com.lordevo.inspection.bean.SystemResourceList;
import com.lordevo.inspection.bean.Token;
import com.lordevo.inspection.ui.common.h5.H5Activity;
import com.lordevo.inspection.ui.common.login.LoginActivity;
import com.lordevo.inspection.ui.common.select_hy.SelectHYActivity;
import com.lordevo.inspection.ui.inspection.main.InspectionMainActivity;
import com.lordevo.inspection.ui.pcm.main.CompanyMainActivity;
import com.lordevo.inspection.ui.pcm.main.EPBMainActivity;
import com.lordevo.inspection.util.KeyboardUtils;
import com.orhanobut.logger.Logger;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.utils.EncryptUtils;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.utils.SpUtils;

import java.io.Serializable;
import java.util.List;

public class SplashActivity extends BaseActivity<SplashContract.SplashView, SplashPresenterImpl> implements SplashContract.SplashView {

    // 跳转目标: -1 登录页, 1 EPB首页, 2 按SYS_STATUS选择首页
    int targetType = -1;
    /**
     * Read from ISNOTDISTURB in checkLoginStatus; it decides which alias call postEvent makes.
     */
    boolean notDisturb = false;
    private Handler handler;
    /**
     * Set only just before a network login. When no login ran it stays 0, so remain in
     * scheduleNextPage goes negative and navigation happens at once.
     */
    private long startTime;

    /**
     * 获取系统资源成功回调
     */
    @Override
    public void onSystemResourcesLoaded(List<SystemResourceList.SystemResource> resources) {
        // Setting targetType to 2 makes toNextActivity choose the home screen from the stored
        // SYS_STATUS, not from the token type.
        AppContext.getInstance().filterSystemResources(resources);
        targetType = 2;
        scheduleNextPage();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_splash;
    }

    @Override
    protected int getTopViewId() {
        return 0;
    }

    @Override
    protected SplashPresenterImpl createPresenter() {
        return new SplashPresenterImpl(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        handler = new Handler();
        // The flag defaults to true, so the dialog keeps appearing until the user taps agree,
        // which stores false.
        if (SpUtils.get(this, "isFirstEnterApp", true)) {
            showPrivacyDialog();
        }else{
            AppContext.getInstance().initSdks();
            startLoginCheck();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the launch only brought an existing task to the front, this instance closes right
        // away and skips the logger setup below.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        Logger.addLogAdapter(new com.orhanobut.logger.AndroidLogAdapter());
    }

    @Override
    protected void onDestroy() {
        // Pending delayed navigation is dropped so toNextActivity cannot run after the activity is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);  // 清除所有消息
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Result code 0x1000 runs the login check again. Any second navigation that follows is
        // blocked by the navigated flag.
        if (requestCode == 0x1000) {
            checkLoginStatus();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void showMessage(String message) {
        // Any message from the presenter, such as an empty resource list, sends the user to the
        // login screen, still after the minimum delay.
        targetType = -1;
        scheduleNextPage();
    }

    @Override
    public void hideMessage() {
    }

    @Override
    public void showMessageRes(int resId) {
        targetType = -1;
        scheduleNextPage();
    }

    /**
     * 登录成功回调
     */
    @Override
    public void onTokenLoaded(Token token) {
        // A user id of "0" or token type 6 is treated as a failed login. The token is not stored
        // and the next screen is login.
        if (token.getInfo().getId().equals("0") || token.getInfo().getType() == 6) {
            targetType = -1;
            scheduleNextPage();
        } else {
            AppContext.getInstance().setToken(token);
            postEvent(token.getInfo().getId());
            if (token.getInfo().getType() == 1
                    || token.getInfo().getType() == 2
                    || token.getInfo().getType() == 3) {
                targetType = 1;
                scheduleNextPage();
            } else if (token.getInfo().getType() == 4
                    || token.getInfo().getType() == 5) {
                targetType = 2;
                // Types 4–5 do not navigate yet. The chain continues in onCompanyLoaded and ends
                // in onSystemResourcesLoaded or a message callback.
                presenter.fetchCompanyInfo(token.getInfo().getCompanyId());
            }
        }
    }

    /**
     * 获取企业信息回调
     */
    @Override
    public void onCompanyLoaded(CompanyList.Company company) {
        AppContext.getInstance().setCompany(company);
        // The id taken from the stored token info is what gets passed as the resource-request
        // argument.
        presenter.fetchSystemResources(AppContext.getInstance().getTokenInfo().getId());
    }

    private void postEvent(String id) {
        // When do-not-disturb is on, the alias is cleared with code 1113; otherwise the user id is
        // set as the alias with code 1114.
        if (notDisturb) {
            AppContext.getInstance().setJPushAlias(1113, "");
        } else {
            AppContext.getInstance().setJPushAlias(1114, id);
        }
    }

    private void login(String username, String password) {
        // The stored password is encrypted here on every login attempt, so callers pass it in
        // plain form.
        presenter.login(username, EncryptUtils.encrypt(password));
    }

    private void startLoginCheck() {
        checkLoginStatus();
    }

    /**
     * 检查是否自动登录
     */
    private void checkLoginStatus() {
        // Without a network connection none of these checks run; targetType stays -1 and the login
        // screen opens after 3000 ms.
        if (KeyboardUtils.isNetworkConnected(this)) {
            // When no version has ever been stored, "2.7.2" is used, so a fresh install on another
            // version takes the reset branch below.
            String oldVersion = SpUtils.get(this, "LASTVERSION", "2.7.2");
            String nowVersion = KeyboardUtils.getVersionName(this);

            notDisturb = SpUtils.get(this, "ISNOTDISTURB", false);

            if (TextUtils.equals(oldVersion, nowVersion)) {
                if (SpUtils.get(this, "ISAUTOLOGIN",true)) {
                    // An empty child URL skips both the cached-token path and the re-login path,
                    // which leaves targetType at -1.
                    if (!TextUtils.isEmpty(AppContext.getInstance().getChildUrl())) {

                        Token.TokenInfo token = AppContext.getInstance().getTokenInfo();
                        // A cached token sets the target with no network call: types 1–3 give 1
                        // and types 4–5 give 2. Any other type leaves -1.
                        if (null != token) {
                            // 直接进入首页
                            if (token.getType() == 1 || token.getType() == 2 || token.getType() == 3) {
                                targetType = 1;
                            }
                            if (token.getType() == 4 || token.getType() == 5) {
                                targetType = 2;
                            }
                            LogUtils.log("next1");
                            postEvent(token.getId());
                        } else { // 重新登录
                            LogUtils.log("next2");
                            String username = SpUtils.get(this, "USERNAME", "");
                            String pwd = SpUtils.get(this, "PASSWORD", "");
                            // With both credentials stored, the method returns before the fixed
                            // 3000 ms post. The login callbacks then navigate through
                            // scheduleNextPage. For example, a response after 1200 ms waits
                            // another 1800 ms.
                            if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(pwd)) {
                                startTime = System.currentTimeMillis();
                                login(username, pwd);
                                return;
                            } else {
                                // Missing credentials reset the remember and auto-login flags to
                                // true, and the fixed delay then opens the login screen.
                                SpUtils.put(this, "ISREMEMBERPWD", true);
                                SpUtils.put(this, "ISAUTOLOGIN", true);
                                AppContext.getInstance().setJPushAlias(1110, "");
                            }
                        }
                    }
                } else {
                    AppContext.getInstance().setJPushAlias(1111, "");
                }
            } else {
                AppContext.getInstance().setJPushAlias(1112, "");
                targetType = -1;

                //切换了版本，清空SP
                AppContext.getInstance().setCompany(null);
                AppContext.getInstance().setToken(null);
                // After a version change the cached company and token are cleared and the child
                // URL points back to the root URL. The new version is then saved, so the reset
                // runs once per version change.
                AppContext.getInstance().setChildUrl(AppContext.getInstance().getRootUrl());

                SpUtils.put(this, "LASTVERSION", nowVersion);
            }
        }
        // Every path that does not return early for a network login ends in this fixed 3000 ms
        // delay.
        handler.postDelayed(() -> toNextActivity(), 3000);
    }

    /**
     * 隐私协议
     */
    private void showPrivacyDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        // The dialog cannot be dismissed with back, so the user must tap cancel or agree.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_initmate);
            window.setGravity(Gravity.CENTER);
            TextView tv_content = window.findViewById(R.id.tv_content);
            TextView tv_cancel = window.findViewById(R.id.tv_cancel);
            TextView tv_agree = window.findViewById(R.id.tv_agree);

            String content = "请您务必审慎阅读、充分理解\"绿金系统用户协议\"各条款，包括但不限于：为了向您提供消息推送等服务，我们需要收集您的设备信息、操作日志等个人信息。\n" +
                    "您可阅读《绿金系统用户协议与隐私政策》了解详情信息。如您同意，请点击“同意”，开始使用我们的产品和服务。";

            SpannableStringBuilder style = new SpannableStringBuilder();
            style.append(content);

            // Characters from index 76 up to, but not including, 91 become a link. Tapping it
            // opens H5Activity with the policy page and its title.
            style.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(SplashActivity.this, H5Activity.class);
                    intent.putExtra("url","http://policy.example:10001/policy.html");
                    intent.putExtra("title","用户协议与隐私政策");
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.main_new_blue));
                    ds.setUnderlineText(false);
                }
            }, 76, 91, 0);
            // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            tv_content.setText(style, TextView.BufferType.SPANNABLE);

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling keeps the first-launch flag true, so the dialog appears again on
                    // the next launch, and the app closes here.
                    SpUtils.put(SplashActivity.this,"isFirstEnterApp",true);
                    dialog.cancel();
                    SplashActivity.this.finish();
                }
            });
            tv_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Agreeing stores the flag first, then sets up the SDKs, and only then starts
                    // the login check.
                    SpUtils.put(SplashActivity.this,"isFirstEnterApp",false);
                    AppContext.getInstance().initSdks();
                    startLoginCheck();
                    dialog.cancel();
                }
            });
        }
    }

    private void toNextActivity() {
        LogUtils.log("SplashActivity-----toNextActivity");
        // The fixed timer, the login callbacks and a repeated login check can all reach this
        // method; only the first call gets through.
        if (navigated) return;
        navigated = true;

        // Clearing the handler cancels any other delayed navigation that is still pending.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);  // 清除所有消息
            handler = null;
        }

        LogUtils.log("status=" + targetType);

        if (targetType == -1) {
            openActivity(LoginActivity.class);
            finish();
        } else if (targetType == 1) {
            // Target 1 opens SelectHYActivity, passing the token's industry list, when that list
            // is non-empty and no industry code has been chosen yet. In every other case it opens
            // EPBMainActivity.
            if (AppContext.getInstance().getTokenInfo().getIndustries() != null && !AppContext.getInstance().getTokenInfo().getIndustries().isEmpty()) {
                if (TextUtils.isEmpty(AppContext.getInstance().getIndustryCode())) {
                    Intent intent = new Intent(this, SelectHYActivity.class);
                    intent.putExtra("industries", (Serializable) AppContext.getInstance().getTokenInfo().getIndustries());
                    startActivity(intent);
                    finish();
                } else {
                    openActivity(EPBMainActivity.class);
                    finish();
                }
            } else {
                openActivity(EPBMainActivity.class);
                finish();
            }
        } else {
            // Target 2 follows the SYS_STATUS value stored by SelectSysActivity: -1 opens login, 1
            // opens CompanyMainActivity and 2 opens InspectionMainActivity.
            int status = SpUtils.get(this, "SYS_STATUS", -1);
            if (status == -1) {
                openActivity(LoginActivity.class);
                finish();
            } else {
                if (status == 1) {
                    openActivity(CompanyMainActivity.class);
                    finish();
                } else if (status == 2) {
                    //巡检
                    openActivity(InspectionMainActivity.class);
                    finish();
                }
            }
        }
    }

    /**
     * 如果处于页面跳转状态，不执行跳转
     */
    private boolean navigated = false;

    /**
     * If 3000 ms have already passed since the login started, the jump runs at once; otherwise it
     * runs when they have.
     */
    private void scheduleNextPage() {
        // Example: login starts at time T and its last callback arrives at T+1200. Then remain =
        // 3000 − 1200 = 1800 and the jump is posted 1800 ms later. A callback at T+3500 gives
        // −500, so the jump runs at once.
        long remain = 3000 - (System.currentTimeMillis() - startTime);
        if (remain <= 0) {
            toNextActivity();
        } else {
            // A new Handler replaces the current reference, and both onDestroy and toNextActivity
            // clear whichever handler this field holds.
            handler = new Handler();
            handler.postDelayed(
                    () -> toNextActivity(),
                    remain);
        }
    }

    com.tbruyelle.rxpermissions2.RxPermissions rxPermissions;
}
