/*
 * Full-screen landscape signature pad. getResources rescales display metrics so the shorter screen
 * side always maps to 375 units. SignView stroke callbacks keep lineCount, which toggles the hint
 * and blocks empty saves. Save requests write-storage permission, renders the SignView into an
 * image file and posts it as event 4195 before closing. MaintainSignActivity's subscriber listens
 * for that code.
 */
package com.lordevo.inspection.ui.pcm.company.maintain.maintain_sign;

import android.Manifest;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.ViewToImage;
import com.lordevo.inspection.util.ColorUtils;
import com.lordevo.inspection.util.KeyboardUtils;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.views.SignView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.utils.LogUtils;

import me.jessyan.autosize.AutoSizeConfig;

/**
 * 横屏签名面板
 */
public class LandscapeMaintainSignActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_save)
    ImageView ivSave;
    @BindView(R.id.sign_view)
    SignView signView;
    @BindView(R.id.ll_sign_hint)
    LinearLayout ll_sign_hint;

    RxPermissions permissions;
    /**
     * Stroke count last reported by SignView; 0 means nothing is drawn.
     */
    int lineCount = 0;

    @Override
    public Resources getResources() {
        // Scale the display metrics against a 375-wide design based on the shorter screen side
        int designWidth = 375;
        // multiple is the shorter side divided by 375. On a 1920×1080 screen that is 1080 / 375 =
        // 2.88.
        float multiple = Math.min(AutoSizeConfig.getInstance().getScreenWidth(), AutoSizeConfig.getInstance().getScreenHeight()) * 1f / designWidth;
        Resources resources = super.getResources();
        // Continuing the example, newWidth is (int)(1920 / 2.88) = 666 and newHeight is (int)(1080
        // / 2.88) = 375. The metrics are recomputed on every getResources call.
        int newWidth = (int) (AutoSizeConfig.getInstance().getScreenWidth() / multiple);
        int newHeight = (int) (AutoSizeConfig.getInstance().getScreenHeight() / multiple);
        // Passes multiple twice, plus 160 × multiple truncated to an int: (int) 460.8 = 460 in the
        // example.
        setDensity(resources, multiple, (int) (160 * multiple), multiple);
        setScreenSize(resources, newWidth, newHeight);
        return resources;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_landscape_maintain_sign;
    }

    @Override
    protected void initView() {
        signView.setDrawMode(true);
        signView.setStrokeWidth(ColorUtils.dp2px(4));
        signView.setOnLineChangeListener(new SignView.OnLineChangeListener() {
            @Override
            public void onLineAdded(int sum) {
                lineCount = sum;
                // The hint is visible only when no strokes remain.
                ll_sign_hint.setVisibility(sum == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onLineCountChanged(int sum) {
                LogUtils.debug("----sum=" + sum);
                lineCount = sum;
                ll_sign_hint.setVisibility(sum == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void initData() {
        permissions = new RxPermissions(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A window feature must be requested before the content view is set, so both window calls
        // come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.iv_back, R.id.iv_save, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                signView.clear();
                break;
            case R.id.iv_save:
                // Saving with no strokes only shows a toast and stays on screen.
                if (lineCount == 0) {
                    ToastUtils.show("请先签名");
                    return;
                }
                // The image is rendered only after storage permission is granted. A denial shows a
                // toast and keeps the pad open.
                permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(b -> {
                            if (b) {
                                ViewToImage signBean = KeyboardUtils.viewToImage(signView);
                                if (signBean.getFile() != null) {
                                    // 4195 is the code MaintainSignActivity's subscriber checks
                                    // for. The screen closes only after a file was produced and
                                    // posted.
                                    EventHelper.postEvent(4195, signBean);
                                    finish();
                                } else {
                                    ToastUtils.show("生成电子签名失败");
                                }
                            } else {
                                ToastUtils.show("未授权使用储存权限");
                            }
                        });
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getToolbarId() {
        // Returns 0 instead of a toolbar id; this screen binds no toolbar.
        return 0;
    }

}
