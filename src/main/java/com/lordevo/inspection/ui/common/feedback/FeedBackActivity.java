/*
 * Collects a free-text problem description and, once it is non-blank, passes it to the presenter
 * with a fixed title. The presenter reports the server's answer back through onFeedbackResult, and
 * messages it raises arrive through showMessage as toasts.
 */
package com.lordevo.inspection.ui.common.feedback;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.R;
import com.lordevo.inspection.util.ToastUtils;
import com.norvabex.baselib.base.BaseActivity;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity<FeedBackContract.View2, FeedBackPresenterImpl> implements FeedBackContract.View2 {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.et_info) EditText etInfo;
    @BindView(R.id.et_contact) EditText etContact;
    @Override protected int getLayoutId() { return R.layout.ac_feedback; }
    @Override protected boolean isImmersiveEnabled() { return true; }
    @Override protected int getTopViewId() { return R.id.view_top; }
    /**
     * The presenter receives this activity as its context, which it uses for the request observer
     * and the progress dialog.
     */
    @Override protected FeedBackPresenterImpl createPresenter() { return new FeedBackPresenterImpl(this); }

    @Override
    protected void initView() {
        initToolbar(toolbar);
    }
    @Override protected void initData() {
    }

    @Override public void showMessage(String msg) { ToastUtils.show(msg); }
    @Override public void showMessageRes(int msg) { }

    /**
     * On success, shows a thank-you toast, then closes the screen 1.5 s later so the toast is
     * visible before the activity finishes.
     */
    @Override public void onFeedbackResult(boolean success) {
        // A false result leaves the screen open with no message from this method, so the user can
        // edit the text and resubmit.
        if (!success) return;
        ToastUtils.show("问题已提交，感谢您的反馈~");
        new Handler().postDelayed(new Runnable(){
            public void run() {
                finish();
            }
        }, 1500);
    }

    @Override
    public void hideMessage() {
    }

    @OnClick({R.id.tv_post})
    public void onViewClicked() {

        // Trimming first means a description of only spaces or newlines counts as empty; the same
        // trimmed text is what gets submitted below.
        if(TextUtils.isEmpty(etInfo.getText().toString().trim())){
            ToastUtils.show("请输入详细的问题描述");
            return;
        }

        mPresenter.submitFeedback("问题反馈", etInfo.getText().toString().trim());

    }
}
