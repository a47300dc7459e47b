/*
 * Resets a forgotten password in two round trips through the presenter, and each trip first
 * fetches a child URL for the phone number. Tapping the captcha text sets sendCodeOnly, so the URL
 * callback requests an SMS code. Tapping OK validates the phone, code and matching new passwords
 * and clears the flag, so the URL callback submits the reset instead. After the server confirms
 * that a code was sent, a Handler ticks once per second for 60 seconds while the captcha control
 * stays disabled.
 */
package com.lordevo.inspection.ui.common.find_pwd;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.ui.common.change_pwd.ChangePwdContract;
import com.lordevo.inspection.ui.common.change_pwd.ChangePwdPresenter;
import com.lordevo.inspection.util.ColorUtils;
import com.lordevo.inspection.util.KeyboardUtils;
import com.lordevo.inspection.util.ToastUtils;
import com.norvabex.baselib.base.BaseActivity;

/**
 * 找回密码界面，包括手机验证码发送、新密码设置等操作。
 */

public class FindPwdActivity extends BaseActivity<ChangePwdContract.ViewContract,
        ChangePwdPresenter> implements ChangePwdContract.ViewContract {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.et_phone) EditText etPhone;
    @BindView(R.id.et_captcha) EditText etCaptcha;
    @BindView(R.id.tv_captcha) TextView tvCaptcha;
    @BindView(R.id.et_pwd) EditText etPwd;
    @BindView(R.id.et_pwd_again) EditText etPwdAgain;
    @BindView(R.id.btn_ok) Button btn_ok;
    @Override protected boolean isImmersiveEnabled() { return true; }
    @Override protected int getTopViewId() { return R.id.view_top; }
    @Override protected int getLayoutId() { return R.layout.ac_find_pwd; }
    @Override protected ChangePwdPresenter createPresenter() { return new ChangePwdPresenter(this); }
    @Override protected void initData() { }

    //倒计时秒数
    int countDown = 60;
    //是否仅发送验证码
    private boolean sendCodeOnly = false;

    @Override
    protected void initView() {
        initToolbar(toolbar);

        //手机号输入情况，限制验证码可点击
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The captcha control is enabled only at exactly 11 characters; a 10-character or
                // empty entry leaves it greyed out and disabled.
                if(!TextUtils.isEmpty(editable.toString())){
                    if(editable.toString().length() == 11){
                        tvCaptcha.setEnabled(true);
                        tvCaptcha.setTextColor(ColorUtils.getColor(R.color.main_blue));
                        tvCaptcha.setBackgroundResource(R.drawable.shape_yes_captcha_15r);
                    }else{
                        tvCaptcha.setEnabled(false);
                        tvCaptcha.setTextColor(ColorUtils.getColor(R.color.color_999));
                        tvCaptcha.setBackgroundResource(R.drawable.shape_no_captcha_15r);
                    }
                }else{
                    tvCaptcha.setEnabled(false);
                    tvCaptcha.setTextColor(ColorUtils.getColor(R.color.color_999));
                    tvCaptcha.setBackgroundResource(R.drawable.shape_no_captcha_15r);
                }
            }
        });

        // Both password fields are capped at 16 characters, so the comparison in the OK branch
        // works on values of the same bounded length.
        KeyboardUtils.limitLength(etPwd, 16);
        KeyboardUtils.limitLength(etPwdAgain, 16);
    }

    //计时
    final Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only messages with what == 1 are timer ticks, and each tick posts the next one,
            // forming a single self-rescheduling chain.
            if (msg.what == 1) {
                countDown--;
                // tvCaptcha is nulled when the bindings are cleared, so a late tick does nothing
                // instead of touching a missing view.
                if(tvCaptcha != null){
                    // Trace: start() sets the count to 60, the tick one second later shows "59s",
                    // and the tick at 60 seconds reaches 0, restores the retry text and re-enables
                    // the control.
                    if(countDown > 0){
                        tvCaptcha.setText(countDown + "s");
                        Message tomsg = timerHandler.obtainMessage(1);
                        timerHandler.sendMessageDelayed(tomsg, 1000);
                    }else{
                        tvCaptcha.setText("重新发送");
                        tvCaptcha.setEnabled(true);
                        tvCaptcha.setTextColor(ColorUtils.getColor(R.color.main_blue));
                        tvCaptcha.setBackgroundResource(R.drawable.shape_yes_captcha_15r);
                    }
                }
            }
            super.handleMessage(msg);
        }
    };

    private void start(){
        countDown = 60;
        tvCaptcha.setEnabled(false);
        tvCaptcha.setTextColor(ColorUtils.getColor(R.color.color_999));
        tvCaptcha.setBackgroundResource(R.drawable.shape_no_captcha_15r);

        // Pending ticks are removed before the new one is posted, so calling start() again cannot
        // run two chains that would count down twice per second.
        timerHandler.removeMessages(1);
        Message msg = timerHandler.obtainMessage(1);
        timerHandler.sendMessageDelayed(msg, 1000);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showMessageRes(int msg) {

    }

    @Override
    public void hideMessage() {

    }

    @Override
    public void onChildUrlLoaded(String childUrl, String phone,String password) {
        //保存返回的地址
        AppContext.getInstance().setChildUrl(childUrl);
        //仅发送验证码，或提交验证码与新密码
        if(sendCodeOnly){
            mPresenter.sendSmsCode(phone);
        }else{
            // The code is read from the field now, when the callback runs, not at click time; the
            // password comes back from fetchChildUrl's argument.
            mPresenter.resetPassword(phone, etCaptcha.getText().toString().trim(), password);
        }
    }

    @Override
    public void onCodeSent() {
        ToastUtils.show("验证码已发送");
        // The countdown begins only after the server confirms the code was sent, not when the user
        // taps the control.
        start();
    }

    @Override
    public void onPasswordChanged() {
        // Disabling OK blocks a second reset during the 1.5 seconds before the screen closes.
        btn_ok.setEnabled(false);
        ToastUtils.show("密码修改成功");
        new Handler().postDelayed(new Runnable(){
            public void run() {
                finish();
            }
        }, 1500);
    }

    @OnClick({R.id.tv_captcha, R.id.btn_ok})
    public void onViewClicked(View view) {

        // Rapid repeat taps, as judged by isFastClick, are ignored here on top of the binding's
        // debounced listener.
        if(isFastClick()){
            return;
        }

        switch (view.getId()){
            case R.id.tv_captcha:
                // The emptiness and format checks use the raw text, while the request below
                // receives the trimmed number.
                if(TextUtils.isEmpty(etPhone.getText().toString())){
                    ToastUtils.show("请输入手机号");
                    return;
                }else if(!KeyboardUtils.isPhoneNumber(etPhone.getText().toString())){
                    ToastUtils.show("手机号码格式不正确");
                    return;
                }
                //仅发送验证码
                sendCodeOnly = true;
                //先获取地址，回调后发送验证码
                mPresenter.fetchChildUrl(etPhone.getText().toString().trim(), "");
                break;
            case R.id.btn_ok:
                //重置密码
                String phone = etPhone.getText().toString().trim();
                if(TextUtils.isEmpty(phone)){
                    ToastUtils.show("请输入手机号");
                    return;
                }
                if(!KeyboardUtils.isPhoneNumber(phone)){
                    ToastUtils.show("手机号格式不正确");
                    return;
                }
                String code = etCaptcha.getText().toString().trim();
                if(TextUtils.isEmpty(code)){
                    ToastUtils.show("请输入验证码");
                    return;
                }
                // Only a lower bound is checked here: a 5-character code is rejected, while a
                // longer one passes this test.
                if(code.length() < 6){
                    ToastUtils.show("请输入6位手机验证码");
                    return;
                }
                String password = etPwd.getText().toString().trim();
                if(TextUtils.isEmpty(password)){
                    ToastUtils.show("请输入新密码");
                    return;
                }
                // Only the first password is format-checked, because the second must equal it
                // exactly below.
                if(!KeyboardUtils.isValidNewPassword(password)){
                    ToastUtils.show("新密码格式不正确");
                    return;
                }
                String password2 = etPwdAgain.getText().toString().trim();
                if(TextUtils.isEmpty(password2)){
                    ToastUtils.show("请再次输入新密码");
                    return;
                }
                // Both values were trimmed, so a trailing space in one field alone does not cause
                // a mismatch.
                if(!TextUtils.equals(password2,password)){
                    ToastUtils.show("两次密码不一致");
                    return;
                }
                //去请求
                sendCodeOnly = false;
                // The password travels through fetchChildUrl and returns in onChildUrlLoaded,
                // where resetPassword sends it.
                mPresenter.fetchChildUrl(phone, password);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Clearing every pending tick stops the timer chain from firing after the activity is
        // destroyed.
        timerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
