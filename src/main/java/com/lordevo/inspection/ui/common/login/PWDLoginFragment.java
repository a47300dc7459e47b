/*
 * Drives password login. It validates the entered account and password, optionally stores them in
 * shared preferences, and asks LoginPresenter to log in with the encrypted password. The
 * presenter's callbacks then form a chain. onLoginSuccess checks the account and its type and
 * stores the token in AppContext, then either opens a screen for types 1–3 or, for types 4 and 5,
 * requests company info. onCompanyInfo stores the company and requests system resources, and
 * onSystemResources picks the main screen for a single system or opens system selection. Login
 * itself is started by an EventBus event, while edits to either field post one of two throttled
 * events.
 */
package com.lordevo.inspection.ui.common.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.CompanyList;
import com.lordevo.inspection.bean.SystemResourceList;
import com.lordevo.inspection.bean.Token;
import com.lordevo.inspection.util.KeyboardUtils;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.ui.common.find_pwd.FindPwdActivity;
import com.lordevo.inspection.ui.common.select_hy.SelectHYActivity;
import com.lordevo.inspection.ui.common.select_sys.SelectSysActivity;
import com.lordevo.inspection.ui.inspection.main.InspectionMainActivity;
import com.lordevo.inspection.ui.pcm.main.CompanyMainActivity;
import com.lordevo.inspection.ui.pcm.main.EPBMainActivity;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.utils.EncryptUtils;
import com.norvabex.baselib.utils.LoadingUtils;
import com.norvabex.baselib.utils.SpUtils;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PWDLoginFragment extends BaseFragment<LoginContract.LoginView, LoginPresenter> implements LoginContract.LoginView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_remember_pwd)
    ImageView ivRememberPwd;

    //是否记住密码
    private boolean rememberPwd = true;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pwd_login;
    }

    @Override
    protected int getToolbarId() {
        return 0;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(activity);
    }


    /**
     * Registered in initData. Only event 4130 starts a login; every other event is ignored.
     */
    @Subscribe
    public void PWDLEvent(EventBean eventBean) {
        if (eventBean.getEvent() == 4130) {
            login();
        }
    }


    /**
     * Checks stop at the first failure with a toast: empty account, empty password, then
     * KeyboardUtils.isPasswordValid. Both values are trimmed first, so a password of only spaces
     * counts as empty.
     */
    private void login() {
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入账号");
            return;
        }
        String pwd = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.show("请输入密码");
            return;
        }
        if (!KeyboardUtils.isPasswordValid(pwd)) {
            ToastUtils.show("密码格式不正确");
            return;
        }

        // The remember flag is saved on every attempt, but the credentials and auto-login flag
        // only when it is on. They are written before the server answers, so they remain stored
        // even if this login is rejected.
        SpUtils.put(context, "ISREMEMBERPWD", rememberPwd);
        if (rememberPwd) {
            SpUtils.put(context, "USERNAME", phone);
            SpUtils.put(context, "PASSWORD", pwd);
            SpUtils.put(context, "ISAUTOLOGIN", true);
        }

        // The dialog is not dismissed here but by the callbacks further down. For example,
        // onLoginSuccess dismisses it for types 1–3, and onCompanyInfo dismisses it before the
        // system-resource request.
        LoadingUtils.show(activity, "");
        // Only the value sent to the presenter is encrypted; the preference keeps what the user
        // typed, which initData later puts back into the field.
        presenter.login(phone, EncryptUtils.encrypt(pwd));

    }

    @Override
    public void initData() {
        // Registration happens here so PWDLEvent can receive events from the moment data is set
        // up.
        EventHelper.register(this);
        rememberPwd = SpUtils.get(context, "ISREMEMBERPWD", true);
        ivRememberPwd.setImageResource(rememberPwd ? R.mipmap.ic_check_s : R.mipmap.ic_check_n);
        // The saved account and password are restored only while the remember flag is set;
        // otherwise the fields stay as inflated.
        if (rememberPwd) {
            String phone = SpUtils.get(context, "USERNAME", "");
            etPhone.setText(phone);
            String password = SpUtils.get(context, "PASSWORD", "");
            etPwd.setText(password);
        }
    }

    @Override
    public void initListener() {
        // Posts 4132 only when the account is non-blank, the password is non-blank and the
        // password has at least six characters; otherwise it posts 4133. For example, account "a"
        // with password "12345" gives 4133, and "123456" gives 4132. The length check counts
        // untrimmed characters, so "12345 " also gives 4132.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    EventHelper.postThrottled(4133);
                } else if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
                    EventHelper.postThrottled(4133);
                } else if (etPwd.getText().toString().length() < 6) {
                    EventHelper.postThrottled(4133);
                } else {
                    EventHelper.postThrottled(4132);
                }

            }
        });
        // Mirrors the account watcher so an edit to either field re-evaluates both. Here the
        // length is taken from the edited text itself.
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    EventHelper.postThrottled(4133);
                } else if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    EventHelper.postThrottled(4133);
                } else if (s.toString().length() < 6) {
                    EventHelper.postThrottled(4133);
                } else {
                    EventHelper.postThrottled(4132);
                }
            }
        });
    }

    /**
     * Toggling saves the new flag immediately. Switching it off also blanks the stored password
     * and disables auto-login, but keeps the stored account name.
     */
    @OnClick({R.id.ll_remember_pwd, R.id.ll_find_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_remember_pwd:
                rememberPwd = !rememberPwd;
                ivRememberPwd.setImageResource(rememberPwd ? R.mipmap.ic_check_s : R.mipmap.ic_check_n);
                SpUtils.put(context, "ISREMEMBERPWD", rememberPwd);
                if (!rememberPwd) {
                    SpUtils.put(context, "PASSWORD", "");
                    SpUtils.put(context, "ISAUTOLOGIN", false);
                }
                break;
            case R.id.ll_find_pwd:
                openActivity(FindPwdActivity.class);
                break;
        }
    }

    @Override
    public void onLoginSuccess(Token tokenInfo) {
        // An info id of "0" is treated as an unknown account and ends the flow before anything is
        // stored.
        if (tokenInfo.getInfo().getId().equals("0")) {
            LoadingUtils.dismiss();
            ToastUtils.show("账号不存在");
            return;
        }
        int companyType = tokenInfo.getInfo().getType();
        // Only types up to 5 continue; type 6, for example, is refused with a toast.
        if (companyType > 5) {
            //暂未设置权限
            LoadingUtils.dismiss();
            ToastUtils.show("账号暂无访问权限");
            return;
        }
        //类型小于4且无governmentName时用账号名称代替
        if (companyType < 4 & TextUtils.isEmpty(tokenInfo.getInfo().getGovernmentName())) {
            tokenInfo.getInfo().setGovernmentName(tokenInfo.getInfo().getName());
        }
        //记录账号
        AppContext.getInstance().setToken(tokenInfo);
        // Posting 4097 after setToken means receivers already find the new token in AppContext,
        // and the later company and system requests read their token string from there too.
        EventHelper.postThrottled(4097);

        boolean isNotDisturb = SpUtils.get(activity, "ISNOTDISTURB", false);
        // With ISNOTDISTURB set, the alias is set with an empty value; otherwise it is set with
        // the account id.
        if (isNotDisturb) {
            AppContext.getInstance().setJPushAlias(1104, "");
        } else {
            AppContext.getInstance().setJPushAlias(1105, tokenInfo.getInfo().getId());
        }

        // Types 1–3 skip the company and system lookups. With no industries, EPBMainActivity opens
        // and the login activity closes. Otherwise SelectHYActivity receives the list as a
        // Serializable extra and the login activity stays open.
        if (companyType == 1 || companyType == 2 || companyType == 3) {
            LoadingUtils.dismiss();
            if (tokenInfo.getInfo().getIndustries() == null || tokenInfo.getInfo().getIndustries().isEmpty()) {
                openActivity(EPBMainActivity.class);
                activity.finish();
            } else {
                Intent intentHy = new Intent(activity, SelectHYActivity.class);
                intentHy.putExtra("industries", (Serializable) tokenInfo.getInfo().getIndustries());
                startActivity(intentHy);
            }
        } else if (companyType == 4 || companyType == 5) {
            // Types 4 and 5 continue in onCompanyInfo with the loading dialog still shown.
            presenter.getCompanyInfo(tokenInfo.getInfo().getCompanyId());
        }
    }

    @Override
    public void onCompanyInfo(CompanyList.Company company) {
        // A null company ends the chain. Otherwise the company is stored before the
        // system-resource request, which uses the id of the token stored in onLoginSuccess.
        if (company == null) {
            //请求企业信息失败
            LoadingUtils.dismiss();
            ToastUtils.show("获取企业信息失败，请联系管理员");
            return;
        }
        LoadingUtils.dismiss();
        AppContext.getInstance().setCompany(company);

        presenter.getSystemResources(AppContext.getInstance().getTokenInfo().getId());
    }


    @Override
    public void showMessage(String msg) {
        // Any plain-text message also ends loading, so a failed request does not leave the dialog
        // up.
        LoadingUtils.dismiss();
        ToastUtils.show(msg);
    }

    @Override
    public void showMessageRes(int redId) {
        // Three codes are handled, and each dismisses the loading dialog before its toast; any
        // other code does nothing and leaves the dialog as it is.
        if (redId == 69633) {
            LoadingUtils.dismiss();
            //获取企业信息失败
            ToastUtils.show("获取企业信息失败，请重新登录或联系管理员");
        }
        if (redId == 69653) {
            LoadingUtils.dismiss();
            //账号没有配置系统
            ToastUtils.show("账号没有配置系统");
        }
        if (redId == 69670) {
            LoadingUtils.dismiss();
            //子url不存在
            ToastUtils.show("账号不存在");
        }
    }

    @Override
    public void hideMessage() {

    }

    //有通过账号获取的跳过来
    @Override
    public void onChildUrl(String childUrl, String username, String password) {
        // Stores the child URL in AppContext, then logs in with the same credentials, encrypting
        // the password that getChildUrl passed back unchanged.
        AppContext.getInstance().setChildUrl(childUrl);
        presenter.login(username, EncryptUtils.encrypt(password));
    }

    //获取系统权限
    @Override
    public void onSystemResources(List<SystemResourceList.SystemResource> systemResources) {
        if (systemResources == null) {
            ToastUtils.show("账号没有配置系统权限");
            return;
        }
        //过滤系统
        AppContext.getInstance().filterSystemResources(systemResources);
        // The list read back from AppContext decides the route, not the argument. Exactly one
        // entry with "supervision_regulation" opens CompanyMainActivity with SYS_STATUS 1, and
        // "patrol_system" opens InspectionMainActivity with SYS_STATUS 2. Any other count opens
        // SelectSysActivity without closing the login activity.
        List<SystemResourceList.SystemResource> list = AppContext.getInstance().getSystemResources();
        if (list.size() == 1) {
            if (TextUtils.isEmpty(list.get(0).getServerCode())) {
                ToastUtils.show("账号没有配置系统权限");
                return;
            }
            if (TextUtils.equals(list.get(0).getServerCode(), "supervision_regulation")) {
                //监管版
                SpUtils.put(activity, "SYS_STATUS", 1);
                openActivity(CompanyMainActivity.class);
                activity.finish();
            } else if (TextUtils.equals(list.get(0).getServerCode(), "patrol_system")) {
                //巡检版
                SpUtils.put(activity, "SYS_STATUS", 2);
                openActivity(InspectionMainActivity.class);
                activity.finish();
            } else {
                ToastUtils.show("错误的系统权限");
            }
        } else {
            //选择系统
            openActivity(SelectSysActivity.class);
        }
    }

    /**
     * Left empty because this fragment never calls sendSmsCode.
     */
    @Override
    public void onSmsSent() {

    }

}
