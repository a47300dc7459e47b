/*
 * Runs the personal page. It shows the user's name and a version line, keeps a do-not-disturb flag
 * saved in preferences and applied to the push alias, and routes taps to the version check,
 * feedback, an about page, password change and logout. initView reads the saved flag and runs
 * updateNotDisterb, so the icon and alias match storage on each view setup. Tapping the toggle
 * flips the flag and runs the same method. A bus event refreshes the name, and no presenter is
 * created.
 */
package com.lordevo.inspection.ui.pcm.main.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.dialog.ConfirmDialog;
import com.lordevo.inspection.util.KeyboardUtils;
import com.lordevo.inspection.util.PushUtils;
import com.lordevo.inspection.ui.common.change_pwd.ChangePwdActivity;
import com.lordevo.inspection.ui.common.feedback.FeedBackActivity;
import com.lordevo.inspection.ui.common.h5.H5Activity;
import com.lordevo.inspection.ui.common.login.LoginActivity;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.utils.SpUtils;

import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_heading)
    ImageView ivHeading;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.iv_check_wr)
    ImageView iv_check_wr;
    /**
     * True means do-not-disturb is on. updateNotDisterb may force it to true, and it writes the
     * value back to preferences under ISNOTDISTURB in every branch.
     */
    private boolean notDisterb = false;

    /**
     * When the flag is on, the alias call gets an empty alias; when it is off and a user is logged
     * in, it gets the user's id. When it is off and there is no token info, the flag is forced
     * back to true and the on icon is shown, so a toggle tap while logged out leaves the state
     * unchanged.
     */
    private void updateNotDisterb() {
        if (notDisterb) {
            iv_check_wr.setImageResource(R.mipmap.ic_wr_check_s);
            AppContext.getInstance().setJPushAlias(1120, "");
        } else {
            if (AppContext.getInstance().getTokenInfo() != null) {
                iv_check_wr.setImageResource(R.mipmap.ic_wr_check_n);
                AppContext.getInstance().setJPushAlias(1121, AppContext.getInstance().getTokenInfo().getId());
            } else {
                iv_check_wr.setImageResource(R.mipmap.ic_wr_check_s);
                AppContext.getInstance().setJPushAlias(1122, "");
                notDisterb = true;
            }
        }
        // Saved after every branch, including the forced one, so the next initView restores what
        // the screen now shows.
        SpUtils.put(activity, "ISNOTDISTURB", notDisterb);
    }

    @Subscribe
    public void mineEvent(EventBean event) {
        // Event 4097 refreshes the name from getName, the same field initView fills the label
        // from.
        if (event.getEvent() == 4097) {
            if (AppContext.getInstance().getTokenInfo() != null) {
                tvName.setText(AppContext.getInstance().getTokenInfo().getName());
            }
        }
    }

    /**
     * The update checker lets go of this page whenever this fragment is destroyed. A failure is
     * only printed, so destruction still completes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            PushUtils.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.rl_version, R.id.rl_change_pwd, R.id.iv_check_wr, R.id.rl_about_us, R.id.rl_feedback, R.id.btn_login_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_version:
                //版本更新
                PushUtils.checkUpdate(tvVersion);
                break;
            case R.id.rl_feedback:
                //反馈
                startPage(FeedBackActivity.class);
                break;
            case R.id.iv_check_wr:
                // Flip first, then apply, so updateNotDisterb sees the new value; it may undo the
                // flip when no token info exists.
                notDisterb = !notDisterb;
                updateNotDisterb();
                break;
            case R.id.rl_about_us:
                Intent intent = new Intent(context, H5Activity.class);
                intent.putExtra("url", "http://www.company.example/home/com_introduce.html");
                startActivity(intent);
                break;
            case R.id.rl_change_pwd:
                //修改密码
                startPage(ChangePwdActivity.class);
                break;
            case R.id.btn_login_out:
                //退出登录
                ConfirmDialog dialog = new ConfirmDialog(activity, "确定退出此账号？");
                dialog.setOnResultListener(new ConfirmDialog.OnResultListener() {
                    @Override
                    public void onResult(int status) {
                        // Only status 1 logs out. The alias is cleared, the saved system status
                        // and auto-login are reset, event 4098 is posted, and the token is
                        // dropped, all before the login page opens and this activity finishes.
                        if (status == 1) {
                            AppContext.getInstance().setJPushAlias(1119, "");
                            SpUtils.put(activity, "SYS_STATUS", -1);
                            SpUtils.put(activity, "ISAUTOLOGIN", false);
                            EventHelper.postThrottled(4098);
                            AppContext.getInstance().setToken(null);
                            startPage(LoginActivity.class);
                            activity.finish();
                        }
                    }
                });
                dialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected int getTopViewId() {
        return R.id.view_mine_top;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; this page works with AppContext and the helper classes
        // directly.
        return null;
    }

    @Override
    public void initView() {
        if (AppContext.getInstance().getTokenInfo() != null) {
            tvName.setText(AppContext.getInstance().getTokenInfo().getName());
        }
        // A saved new version name switches the label to "new version found" with that name. An
        // empty or missing value shows the installed version name instead.
        String newVersionName = SpUtils.get(AppContext.getInstance().getContext(), "NEWAPKVERSIONNAME", "");
        if (TextUtils.isEmpty(newVersionName)) {
            String version = "版本已最新V" + KeyboardUtils.getVersionName(context);
            tvVersion.setText(version);
        } else {
            String version = "发现新版本V" + newVersionName;
            tvVersion.setText(version);
        }
        // Defaults to false when nothing is stored yet.
        notDisterb = SpUtils.get(activity, "ISNOTDISTURB", false);
        updateNotDisterb();
    }

    @Override
    public void registerEventBus() {
        // Registers this fragment so mineEvent receives bus events.
        EventHelper.register(this);
    }
}
