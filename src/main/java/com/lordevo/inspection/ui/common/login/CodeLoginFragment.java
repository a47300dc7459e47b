/*
 * Runs the phone-and-SMS-code login page: the two input watchers post event 4134 when the inputs
 * look complete and 4135 otherwise, a tap on the get-code button asks the presenter for an SMS,
 * and event 4131 from the host activity starts the login itself. The presenter answers through the
 * LoginView callbacks. A successful login is routed by account type either straight to a main
 * screen, or through onCompanyInfo and then onSystemResources to a screen chosen from the
 * account's system resources. A Handler drives a 60-second resend countdown on the get-code
 * button, and the codeRequested flag tells onChildUrl which request to issue.
 */
package com.lordevo.inspection.ui.common.login;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.CompanyList;
import com.lordevo.inspection.bean.SystemResourceList;
import com.lordevo.inspection.bean.Token;
import com.lordevo.inspection.ui.common.select_sys.SelectSysActivity;
import com.lordevo.inspection.ui.inspection.main.InspectionMainActivity;
import com.lordevo.inspection.ui.pcm.main.CompanyMainActivity;
import com.lordevo.inspection.ui.pcm.main.EPBMainActivity;
import com.lordevo.inspection.util.ColorUtils;
import com.lordevo.inspection.util.KeyboardUtils;
import com.lordevo.inspection.util.ToastUtils;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.utils.LoadingUtils;
import com.norvabex.baselib.utils.SpUtils;
import com.norvabex.baselib.views.LoginEditText;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CodeLoginFragment extends BaseFragment<LoginContract.LoginView, LoginPresenter> implements LoginContract.LoginView {
    @BindView(R.id.et_phone)
    LoginEditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;


    // 验证码倒计时
    int countdown = 60;
    // Handler 用于处理倒计时更新UI
    private final Handler countdownHandler = new Handler() {
        // Each message with what equal to 1 is one tick: it lowers countdown and, while the
        // counter is still above zero, shows the remaining seconds and queues the next tick one
        // second later. A chain begun at 60 shows 59s after the first second and reaches 0 after
        // sixty ticks, when the button is restored to its enabled blue resend state.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                countdown--;

                // tvGetCode is set to null by the view binding's unbind, so a tick arriving after
                // that only lowers the counter and queues no further tick, ending the chain.
                if (tvGetCode != null) {
                    if (countdown > 0) {
                        tvGetCode.setText(countdown + "s");
                        // 每隔一秒继续发送倒计时消息
                        Message newMsg = countdownHandler.obtainMessage(1);
                        countdownHandler.sendMessageDelayed(newMsg, 1000);
                    } else {
                        tvGetCode.setText("重新发送");
                        tvGetCode.setEnabled(true);
                        tvGetCode.setTextColor(ColorUtils.getColor(R.color.main_blue));
                        tvGetCode.setBackgroundResource(R.drawable.shape_main_blue_line);
                    }
                }
            }
            super.handleMessage(msg);
        }
    };


    /**
     * 开始倒计时
     */
    private void startCountdown() {
        // Called from onSmsSent. Resetting to 60 and removing any queued tick first keeps a single
        // chain alive, so a second send during the countdown restarts it instead of running two
        // chains that would each lower the counter every second.
        countdown = 60;
        countdownHandler.removeMessages(1);
        // The button turns disabled and grey here but keeps its current text until the first tick,
        // one second later, replaces it with 59s.
        tvGetCode.setEnabled(false);
        tvGetCode.setTextColor(ColorUtils.getColor(R.color.color_999));
        tvGetCode.setBackgroundResource(R.drawable.shape_c9_line);

        if (countdownHandler != null) {
            Message message = countdownHandler.obtainMessage(1);
            countdownHandler.sendMessageDelayed(message, 1000);
        }
    }




    @Override
    protected int getLayoutId() {
        return R.layout.fragment_code_login;
    }



    /**
     * A code is accepted at six or more characters after trimming. The loading dialog shown here
     * is dismissed in onLoginSuccess, in onCompanyInfo, in showMessage or in showMessageRes.
     */
    private void loginWithCode()
    {
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入账号");
            return;
        }
        String sms = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(sms)) {
            ToastUtils.show("请输入验证码");
            return;
        }
        // The length is counted after trimming, so a five-character code is refused here even if
        // the button is enabled.
        if (sms.length() < 6) {
            ToastUtils.show("请输入6位手机验证码");
            return;
        }
        // Results come back through the LoginView callbacks below.
        LoadingUtils.show(activity, "");
        presenter.loginByPhone( phone,sms);
    }

    /**
     * LoginActivity posts 4131 when its login button is pressed while this page is shown and the
     * policy is agreed. Clearing codeRequested first makes a later onChildUrl issue the login
     * rather than the SMS request.
     */
    @Subscribe
    public void PWDLEvent(EventBean bean) {
        if (bean.getEvent() == 4131) {
            codeRequested = false;
            loginWithCode();
        }
    }

    /**
     * Emptiness and format are tested on the raw text through KeyboardUtils.isPhoneNumber, but the
     * trimmed text is sent. Setting codeRequested makes onChildUrl reissue the SMS request rather
     * than the login.
     */
    @OnClick(R.id.tv_get_code)
    public void onViewClicked() {
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtils.show("请输入手机号");
            return;
        }
        if (!KeyboardUtils.isPhoneNumber(etPhone.getText().toString())) {
            ToastUtils.show("手机号码格式不正确");
            return;
        }

        codeRequested = true;
        presenter.sendSmsCode(etPhone.getText().toString().trim());
    }




    @Override
    public void registerEventBus() {
        // Registration is what lets PWDLEvent receive the activity's 4131 event.
        EventHelper.register(this);
    }

    /**
     * Both watchers report input completeness to LoginActivity, which enables its login button on
     * 4134 and disables it on 4135 while this page is current.
     */
    @Override
    public void addTextWatchers() {
        etPhone.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty phone always posts 4135. Only an 11-character trimmed phone enables the
                // get-code button, and then 4134 is posted only if the code is non-empty and at
                // least six characters long: with an 11-character phone, code 12345 posts 4135 and
                // code 123456 posts 4134. Any other phone length posts 4135 and greys the get-code
                // button.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    EventHelper.postThrottled(4135);
                } else {
                    if (s.toString().trim().length() == 11) {
                        tvGetCode.setEnabled(true);
                        tvGetCode.setBackgroundResource(R.drawable.shape_main_blue_line);
                        tvGetCode.setTextColor(ColorUtils.getColor(R.color.main_blue));
                        if (!TextUtils.isEmpty(etCode.getText().toString().trim())) {
                            if (etCode.getText().toString().length() < 6) {
                                EventHelper.postThrottled(4135);
                            } else {
                                EventHelper.postThrottled(4134);
                            }
                        } else {
                            EventHelper.postThrottled(4135);
                        }
                    } else {
                        EventHelper.postThrottled(4135);
                        tvGetCode.setEnabled(false);
                        tvGetCode.setBackgroundResource(R.drawable.shape_c9_line);
                        tvGetCode.setTextColor(ColorUtils.getColor(R.color.color_999));
                    }
                }
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the phone watcher, this one only needs the phone to be non-empty, so a
                // 10-character phone with a six-character code still posts 4134. The code length
                // here is taken from the untrimmed text.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    EventHelper.postThrottled(4135);
                } else {
                    if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                        EventHelper.postThrottled(4135);
                    } else {
                        if (s.toString().length() < 6) {
                            EventHelper.postThrottled(4135);
                        } else {
                            EventHelper.postThrottled(4134);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(activity);
    }

    @Override
    public void onLoginSuccess(Token token) {
        // An account id of "0" is treated as a missing account.
        if (token.getInfo().getId().equals("0")) {
            LoadingUtils.dismiss();
            ToastUtils.show("账号不存在");
            return;
        }
        int type = token.getInfo().getType();
        if(type > 5) {//type>5没有权限可以看
            LoadingUtils.dismiss();
            ToastUtils.show("账号暂无访问权限");
            return;
        }
        // Stored USERNAME and PASSWORD are overwritten with empty strings and ISAUTOLOGIN is
        // turned on.
        SpUtils.put(context, "USERNAME", "");
        SpUtils.put(context, "PASSWORD", "");
        SpUtils.put(context, "ISAUTOLOGIN", true);

        if (type < 4 & TextUtils.isEmpty(token.getInfo().getGovernmentName())) {//区县名为空时，设置为账号名
            token.getInfo().setGovernmentName(token.getInfo().getName());
        }

        // The token has to be stored before onCompanyInfo runs, because that method reads the
        // account id back through getTokenInfo.
        AppContext.getInstance().setToken(token);
        EventHelper.postThrottled(4097);
        if (SpUtils.get(activity, "ISNOTDISTURB", false)) {//是否开启免打扰
            AppContext.getInstance().setJPushAlias(1102, "");
        } else {
            AppContext.getInstance().setJPushAlias(1103, token.getInfo().getId());
        }



        if(type==1||type==2||type==3) {//type等于1,2,3直接跳转到主页
            LoadingUtils.dismiss();
            openActivity(EPBMainActivity.class);
            activity.finish();
        }
        else if(type==4 || type==5) {//type等于4或5还需查询企业信息，再跳转到主页
            // For types 4 and 5 the loading dialog stays up until onCompanyInfo or a message
            // callback dismisses it.
            presenter.getCompanyInfo(token.getInfo().getCompanyId());
        }
    }

    @Override
    public void onCompanyInfo(CompanyList.Company company) {
        if (company == null) {
            LoadingUtils.dismiss();
            ToastUtils.show("获取企业信息失败，请联系管理员");
            return;
        }
        // The company is stored before the system-resource request, which uses the account id of
        // the token saved in onLoginSuccess.
        LoadingUtils.dismiss();
        AppContext.getInstance().setCompany(company);
        presenter.getSystemResources(AppContext.getInstance().getTokenInfo().getId());
    }

    @Override
    public void onSystemResources(List<SystemResourceList.SystemResource> systemResources) {
        if (systemResources == null) {
            ToastUtils.show("账号没有配置系统权限");
            return;
        }
        // The list is filtered inside AppContext and read back from it, so the size checks below
        // count only what remains after filtering.
        AppContext.getInstance().filterSystemResources(systemResources);
        List<SystemResourceList.SystemResource> systemResourceList = AppContext.getInstance().getSystemResources();
        if (systemResourceList.size() == 1) {//如果系统权限只有1个，判断是监管还是巡检，直接跳转
            // With exactly one resource, an empty server name is refused. The server code then
            // picks the main screen and the SYS_STATUS value (1 or 2) saved for it, and any other
            // code only shows an error.
            if (TextUtils.isEmpty(systemResourceList.get(0).getServerName())) {
                ToastUtils.show("账号没有配置系统权限");
                return;
            }
            if (TextUtils.equals(systemResourceList.get(0).getServerCode(), "supervision_regulation")) {
                SpUtils.put(activity, "SYS_STATUS", 1);//跳转到监管系统
                openActivity(CompanyMainActivity.class);
                activity.finish();
                return;
            }
            if (TextUtils.equals(systemResourceList.get(0).getServerCode(), "patrol_system")) {
                SpUtils.put(activity, "SYS_STATUS", 2);//跳转到巡检系统
                openActivity(InspectionMainActivity.class);
                activity.finish();
                return;
            }
            ToastUtils.show("错误的系统权限");
        } else {//否则打开系统选择界面
            // Both zero and several remaining resources lead to the selection screen.
            openActivity(SelectSysActivity.class);
        }
    }

    @Override
    public void showMessage(String message) {
        LoadingUtils.dismiss();
        ToastUtils.show(message);
    }

    @Override
    public void showMessageRes(int stringId) {
        // Only three ids are handled, each dismissing the loading dialog with its own toast; any
        // other id is ignored.
        if (stringId == 69633) {
            LoadingUtils.dismiss();
            ToastUtils.show("获取企业信息失败，请重新登录或联系管理员");
        }
        if (stringId == 69653) {
            LoadingUtils.dismiss();
            ToastUtils.show("账号没有配置系统");
        }
        if (stringId == 69670) {
            LoadingUtils.dismiss();
            ToastUtils.show("账号不存在");
        }
    }

    @Override
    public void onChildUrl(String childUrl,String phone, String code) {
        // The child URL is stored first. codeRequested then decides whether the SMS request or the
        // login is issued with the given phone and code.
        AppContext.getInstance().setChildUrl(childUrl);
        if (codeRequested) {
            presenter.sendSmsCode(phone);
        } else {
            presenter.loginByPhone(phone, code);
        }
    }


    @Override
    public void onSmsSent() {
        ToastUtils.show("验证码已发送");
        // The countdown starts only on this confirmation, not on the tap in onViewClicked.
        startCountdown();
    }

    @Override
    public void hideMessage() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countdownHandler != null) {
            // Removing every queued tick ends the countdown chain along with the fragment.
            countdownHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * True from a get-code tap until the next 4131 login event; read only by onChildUrl.
     */
    boolean codeRequested = false;
}
