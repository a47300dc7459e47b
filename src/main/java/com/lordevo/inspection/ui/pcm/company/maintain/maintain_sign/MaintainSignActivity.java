/*
 * Portrait signature screen for maintenance. The user either draws on the SignView here or opens
 * the landscape pad. A landscape signature arrives as event 4195, replaces the pad with a preview
 * image and is kept in signImage. Commit sends signImage if it is set; otherwise it renders the
 * pad to an image after storage permission is granted. Either way it posts event 4194 and closes.
 * Delete drops the held image, clears the pad and returns to drawing mode.
 */
package com.lordevo.inspection.ui.pcm.company.maintain.maintain_sign;

import android.Manifest;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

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
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.utils.ImageLoader;

import org.greenrobot.eventbus.Subscribe;

/**
 * 维护签名面板
 */

public class MaintainSignActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_sign)
    ImageView iv_sign;
    @BindView(R.id.sign_view)
    SignView signView;
    @BindView(R.id.rl_sign)
    RelativeLayout rlSign;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_sign_hint)
    LinearLayout ll_sign_hint;
    @BindView(R.id.tv_delete_sign)
    TextView tvDeleteSign;
    @BindView(R.id.tv_landscape)
    TextView tvLandscape;

    RxPermissions permissions;
    /**
     * Set only by a landscape signature event and reset by delete. On commit it takes priority
     * over strokes on the pad.
     */
    ViewToImage signImage = null;
    /**
     * Stroke count last reported by SignView; together with signImage it decides whether commit
     * has anything to send.
     */
    int lineCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_maintain_sign;
    }

    @Override
    protected void initView() {
        initToolbar(toolbar);
        signView.setDrawMode(true);
        signView.setStrokeWidth(ColorUtils.dp2px(3));
        signView.setOnLineChangeListener(new SignView.OnLineChangeListener() {
            @Override
            public void onLineAdded(int sum) {
                lineCount = sum;
                // With draw mode off (preview shown), the hint is left alone even if a count of 0
                // is reported. maintainSignEvent turns draw mode off before calling clear(), so
                // the hint stays hidden.
                if (signView.getDrawMode()) {
                    ll_sign_hint.setVisibility(sum == 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onLineCountChanged(int sum) {
                lineCount = sum;
                if (signView.getDrawMode()) {
                    ll_sign_hint.setVisibility(sum == 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    // Receives the signature drawn on the landscape screen
    @Subscribe
    public void maintainSignEvent(EventBean event) {
        // Events with any other code on the same bus are ignored.
        if (event.getEvent() == 4195) {
            signImage = (ViewToImage) event.getObj();
            // Draw mode is switched off before clear() so that the line callbacks do not bring the
            // hint back.
            signView.setDrawMode(false);
            signView.clear();
            iv_sign.setVisibility(View.VISIBLE);
            signView.setVisibility(View.GONE);
            ll_sign_hint.setVisibility(View.GONE);
            ImageLoader.with(MaintainSignActivity.this)
                    .load(signImage.getFile())
                    .into(iv_sign);
        }
    }

    @Override
    protected void initData() {
        // Registration happens here, so landscape signatures are received only after initData has
        // run.
        EventHelper.register(this);
        permissions = new RxPermissions(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @OnClick({R.id.tv_landscape, R.id.tv_delete_sign, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_landscape:
                // The landscape pad's result comes back through maintainSignEvent, not through an
                // activity result.
                openActivity(LandscapeMaintainSignActivity.class);
                break;
            case R.id.tv_delete_sign:
                // Returns to drawing mode with an empty pad, so commit needs new strokes or a new
                // landscape signature.
                signImage = null;
                signView.setDrawMode(true);
                signView.clear();
                iv_sign.setVisibility(View.GONE);
                signView.setVisibility(View.VISIBLE);
                ll_sign_hint.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_commit:
                // Nothing to send: there is no landscape image and no stroke on the pad.
                if (signImage == null && lineCount == 0) {
                    ToastUtils.show("请先签名");
                    return;
                }
                // A held landscape image is posted as is, with no permission request or rendering.
                if (signImage != null) {
                    EventHelper.postEvent(4194, signImage);
                    finish();
                    return;
                }
                permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(b -> {
                            if (b) {
                                ViewToImage signBean = KeyboardUtils.viewToImage(signView);
                                if (signBean.getFile() != null) {
                                    // Posted under 4194, a different code from the landscape pad's
                                    // 4195, so this screen's own subscriber does not react to it.
                                    EventHelper.postEvent(4194, signBean);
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


}
