/*
 * Password change screen. The click handler checks the three input fields in a fixed order and
 * stops at the first failure with a toast. Only when every check passes does it hand the encrypted
 * old and new passwords to ChangePwdPresenter. The presenter reports back through
 * onPasswordChanged or showMessage; the other contract callbacks do nothing here.
 */
package com.lordevo.inspection.ui.common.change_pwd;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.util.KeyboardUtils;
import com.lordevo.inspection.util.ToastUtils;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.utils.EncryptUtils;

public class ChangePwdActivity extends BaseActivity<ChangePwdContract.ViewContract, ChangePwdPresenter> implements ChangePwdContract.ViewContract {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_new_pwd_again)
    EditText etNewPwdAgain;
    @BindView(R.id.btn_ok)
    Button btn_ok;

    /**
     * Trimmed text of the three fields, captured afresh on each click.
     */
    private String oldPwd, newPwd, confirmPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_change_pwd;
    }

    @Override
    protected ChangePwdPresenter createPresenter() {
        return new ChangePwdPresenter(this);
    }

    @Override
    protected void initView() {
        initToolbar(toolbar);
    }

    @Override
    protected void initData() {
        // The old password only gets a 16-character cap, while both new-password fields get the
        // password input filter with the same cap.
        KeyboardUtils.limitLength(etOldPwd, 16);
        KeyboardUtils.setPasswordInputFilter(etNewPwd, 16);
        KeyboardUtils.setPasswordInputFilter(etNewPwdAgain, 16);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onPasswordChanged() {
        // Disabling the button stops a second submit during the 1.5 second wait before the screen
        // closes.
        btn_ok.setEnabled(false);
        ToastUtils.show("密码修改成功");

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1500);
    }


    @Override
    protected int getTopViewId() {
        return R.id.view_top;
    }

    @Override
    protected boolean isTranslucent() {
        return true;
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //修改密码
            case R.id.btn_ok:
                // Inputs are trimmed, so leading and trailing spaces are neither checked nor sent.
                oldPwd = etOldPwd.getText().toString().trim();
                if (TextUtils.isEmpty(oldPwd)) {
                    ToastUtils.show("请输入旧密码");
                    return;
                }

                //匹配密码规则
                if (!KeyboardUtils.isPasswordValid(oldPwd)) {
                    ToastUtils.show("旧密码格式不正确");
                    return;
                }

                newPwd = etNewPwd.getText().toString().trim();
                if (TextUtils.isEmpty(newPwd)) {
                    ToastUtils.show("请输入新密码");
                    return;
                }

                if (!KeyboardUtils.isValidNewPassword(newPwd)) {
                    ToastUtils.show("新密码格式不正确");
                    return;
                }

                // Example: if old and new are both abc12345, they pass the format checks but stop
                // here; the confirmation field is not even read until this point.
                if (TextUtils.equals(newPwd, oldPwd)) {
                    ToastUtils.show("旧密码和新密码不能一致");
                    return;
                }
                confirmPwd = etNewPwdAgain.getText().toString().trim();
                if (TextUtils.isEmpty(confirmPwd)) {
                    ToastUtils.show("请再次输入新密码");
                    return;
                }
                // This is the last check; after it, both passwords are encrypted and sent with the
                // id from the stored token info, which must exist at this point.
                if (!TextUtils.equals(newPwd, confirmPwd)) {
                    ToastUtils.show("两次新密码不一致");
                    return;
                }

                //修改密码
                presenter.changePassword(AppContext.getInstance().getTokenInfo().getId(),
                        EncryptUtils.encrypt(oldPwd), EncryptUtils.encrypt(newPwd));

                break;
        }
    }

    /**
     * This callback and the next three do nothing on this screen.
     */
    @Override
    public void onError(int code) {
    }

    @Override
    public void onChildUrlLoaded(String value, String type, String phone) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onCodeSent() {
    }

}
