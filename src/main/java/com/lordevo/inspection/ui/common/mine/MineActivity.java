/*
 * Builds the account settings screen, showing the member name, update status, a do-not-disturb
 * toggle and the current system label. initData reads the "SYSSTATUS" extra and restores the saved
 * toggle; when the cached system resource list is null or empty, it asks MinePresenter to load it.
 * The result comes back through showSystemResources, which either shows the change-system row or
 * ends the session. Every click goes through onViewClicked, and an EventBus subscription closes
 * the screen when event 4149 arrives.
 */
package com.lordevo.inspection.ui.common.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.SystemResourceList;
import com.lordevo.inspection.bean.Token;
import com.lordevo.inspection.dialog.ConfirmDialog;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.util.KeyboardUtils;
import com.lordevo.inspection.util.PushUtils;
import com.lordevo.inspection.ui.common.change_pwd.ChangePwdActivity;
import com.lordevo.inspection.ui.common.feedback.FeedBackActivity;
import com.lordevo.inspection.ui.common.h5.H5Activity;
import com.lordevo.inspection.ui.common.login.LoginActivity;
import com.lordevo.inspection.ui.common.select_sys.SelectSysActivity;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.utils.SpUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MineActivity extends BaseActivity<MineContract.MineViewContract, MinePresenter> implements MineContract.MineViewContract {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rl_check_update)
    RelativeLayout rlCheckUpdate;
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    @BindView(R.id.rl_feekback)
    RelativeLayout rlFeekback;
    @BindView(R.id.iv_check_wr)
    ImageView ivCheckWr;
    @BindView(R.id.rl_wr)
    RelativeLayout rlWr;
    @BindView(R.id.tv_sys)
    TextView tvSys;
    @BindView(R.id.rl_change_sys)
    RelativeLayout rlChangeSys;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.tv_member_name)
    TextView tv_member_name;
    @BindView(R.id.view_wr_line)
    View view_wr_line;

    /**
     * Mirrors the "ISNOTDISTURB" preference; every change goes through updateNotDisturb so the
     * icon, the push alias and the stored flag stay in step.
     */
    boolean notDisturb = false;
    /**
     * Defaults to 1; only 1 and 2 set the system label and allow resource loading, and the value
     * is forwarded unchanged to SelectSysActivity as "status".
     */
    int sysStatus = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_mine;
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    @Override
    protected void initView() {
        setupToolbar(toolbar);
    }

    @Override
    protected void initData() {
        // Registration must happen before events can arrive, or MEvent never receives the close
        // event.
        EventHelper.register(this);

        // An intent without the extra behaves like status 1.
        sysStatus = getIntent().getIntExtra("SYSSTATUS", 1);

        // Requires a logged-in session, since the token info is dereferenced without a null check.
        tv_member_name.setText(AppContext.getInstance().getTokenInfo().getName());

        notDisturb = SpUtils.getBoolean(MineActivity.this, "ISNOTDISTURB", false);
        // Applying the saved flag on every open also rebinds or clears the push alias each time
        // the screen starts.
        updateNotDisturb();

        String versionName = SpUtils.getString(AppContext.getInstance().getContext(), "NEWAPKVERSIONNAME", "");
        // An empty stored name falls back to the installed version from KeyboardUtils, while a
        // stored name switches the label to the new-version text.
        if (TextUtils.isEmpty(versionName))
            tvVersion.setText("版本已最新V" + KeyboardUtils.getVersionName(MineActivity.this));
        else{
            tvVersion.setText("发现新版本V" + versionName);
        }

        // For example, a status of 3 leaves tvSys at its layout text and triggers no loading.
        if (sysStatus == 1 || sysStatus == 2){
            tvSys.setText(sysStatus == 1 ? "工况监测" : "巡检管理");

            // Null and empty caches both trigger a load keyed by the token info id. Exactly one
            // cached entry changes no visibility here, and more than one reveals the change-system
            // row and its divider.
            if (AppContext.getInstance().getSystemResources() == null)
                presenter.loadSystemResources(AppContext.getInstance().getTokenInfo().getId());
            else {
                if (AppContext.getInstance().getSystemResources().size() == 0)
                    presenter.loadSystemResources(AppContext.getInstance().getTokenInfo().getId());
                else if (AppContext.getInstance().getSystemResources().size() > 1){
                    rlChangeSys.setVisibility(View.VISIBLE);
                    view_wr_line.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected int getStatusBarViewId() {
        return R.id.view_top;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    /**
     * One handler serves all eight clickable ids that MineActivity_ViewBinding attaches listeners
     * to.
     */
    @OnClick({R.id.rl_check_update, R.id.rl_pwd, R.id.rl_feekback, R.id.rl_wr, R.id.rl_change_sys, R.id.tv_logout, R.id.rl_gywm, R.id.rl_yhxy})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_check_update:
                PushUtils.checkUpdate(tvVersion);
                break;
            case R.id.rl_pwd:
                openActivity(ChangePwdActivity.class);
                break;
            case R.id.rl_feekback:
                openActivity(FeedBackActivity.class);
                break;
            case R.id.rl_wr:
                // The flag is flipped before updateNotDisturb so the persisted value matches what
                // the icon shows.
                notDisturb = !notDisturb;
                updateNotDisturb();
                break;
            case R.id.rl_change_sys:
                intent = new Intent(this, SelectSysActivity.class);
                // Passes the current status so the selector knows which system is active.
                intent.putExtra("status", sysStatus);
                startActivity(intent);
                break;
            case R.id.tv_logout:
                ConfirmDialog confirmDialog = new ConfirmDialog(MineActivity.this, "确定退出此账号？");
                confirmDialog.setOnResultListener(status -> {
                    // Only result 1 ends the session; any other dialog result leaves everything
                    // unchanged.
                    if (status == 1){
                        // Clears the alias, resets the stored system to -1, disables auto-login,
                        // posts event 4098 and drops the token before opening login. Finishing
                        // last keeps this screen out of the back stack.
                        AppContext.getInstance().setJPushAlias(1106, "");
                        SpUtils.putInt(MineActivity.this, "SYS_STATUS", -1);
                        SpUtils.putBoolean(MineActivity.this, "ISAUTOLOGIN", false);
                        EventHelper.postThrottled(4098);
                        AppContext.getInstance().setToken((Token) null);
                        launchActivity(LoginActivity.class);
                        finish();
                    }
                });
                confirmDialog.show();
                break;
            case R.id.rl_gywm:
                intent = new Intent(MineActivity.this, H5Activity.class);
                intent.putExtra("url", "http://www.company.example");
                intent.putExtra("title", "关于我们");
                startActivity(intent);
                break;
            case R.id.rl_yhxy:
                intent = new Intent(MineActivity.this, H5Activity.class);
                intent.putExtra("url", "http://docs.company.example:10001/gges_policy.html");
                intent.putExtra("title", "用户协议与隐私政策");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void MEvent(EventBean event) {
        switch (event.getEvent()){
            case 4149:
                finish();
                break;
        }
    }

    // 免打扰时清空推送别名，否则绑定用户id
    private void updateNotDisturb(){
        if (notDisturb){
            ivCheckWr.setImageResource(R.mipmap.ic_wr_check_s);
            AppContext.getInstance().setJPushAlias(1107, "");
        }else {
            ivCheckWr.setImageResource(R.mipmap.ic_wr_check_n);
            AppContext.getInstance().setJPushAlias(1108, AppContext.getInstance().getTokenInfo().getId());
        }
        // Saving after applying lets the next initData restore the same state.
        SpUtils.putBoolean(MineActivity.this, "ISNOTDISTURB", notDisturb);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with PushUtils.checkUpdate from the click handler.
        PushUtils.release();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showMessageRes(int message) {

    }

    @Override
    public void hideMessage() {

    }

    @Override
    public void showSystemResources(List<SystemResourceList.SystemResource> data) {
        // The checks below read AppContext's list back after filterSystemResources, not the raw
        // data passed in.
        AppContext.getInstance().filterSystemResources(data);
        List<SystemResourceList.SystemResource> systemResources = AppContext.getInstance().getSystemResources();
        // A single entry with an empty server code runs the logout sequence with alias code 1109
        // and a toast. A single valid entry hides the row, more than one shows it, and an empty
        // list changes nothing.
        if (systemResources.size() == 1){
            if (TextUtils.isEmpty(systemResources.get(0).getServerCode())){ // 账号没有配置系统权限
                showMessage("账号没有配置系统权限");
                AppContext.getInstance().setJPushAlias(1109, "");
                SpUtils.putInt(MineActivity.this, "SYS_STATUS", -1);
                SpUtils.putBoolean(MineActivity.this, "ISAUTOLOGIN", false);
                EventHelper.postThrottled(4098);
                AppContext.getInstance().setToken((Token) null);
                launchActivity(LoginActivity.class);
                finish();
            }else {
                rlChangeSys.setVisibility(View.GONE);
                view_wr_line.setVisibility(View.GONE);
            }
        }else if(systemResources.size() > 1){
            rlChangeSys.setVisibility(View.VISIBLE);
            view_wr_line.setVisibility(View.VISIBLE);
        }
    }
}
