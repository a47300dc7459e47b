package com.lordevo.inspection.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.ui.common.find_pwd.FindPwdActivity;
import com.lordevo.inspection.ui.common.h5.H5Activity;
import com.lordevo.inspection.ui.common.login.LoginActivity;
import com.lordevo.inspection.ui.common.select_hy.SelectHYActivity;
import com.lordevo.inspection.ui.common.splash.SplashActivity;
import com.lordevo.inspection.ui.pcm.main.EPBMainActivity;
import com.norvabex.baselib.utils.EncryptUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * From the app's start to the login page and the screens it leads to, against the
 * backend stand-in's demo users.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    @Rule
    public final AppDriver app = new AppDriver();

    /** Another app starts an intent that the manifest's filters give to the app. */
    private void fromOutside(Intent intent) {
        // Starting from the application context rather than an activity needs
        // FLAG_ACTIVITY_NEW_TASK. idle then lets the started activity run.
        RuntimeEnvironment.getApplication().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        app.idle();
    }

    @Test
    public void linksFromOtherAppsLeadToTheStart() {
        app.launch();
        // The privacy dialog is refused first, and the link below still brings up the splash.
        app.click(R.id.tv_cancel);
        fromOutside(new Intent(Intent.ACTION_VIEW, Uri.parse("lordevo://inspection")));
        assertTrue(app.current() instanceof SplashActivity);
        app.click(R.id.tv_agree);
        LoginActivity login = app.await(LoginActivity.class);
        // with the app's screens open, the link only brings them back
        fromOutside(new Intent(Intent.ACTION_VIEW, Uri.parse("lordevo://inspection")));
        assertEquals(login, app.current());
        // Unlike the view link, the login action with type 2 opens the splash again even with the
        // login page showing, and goes on to the login page.
        fromOutside(new Intent("com.lordevo.inspection.action.AUTH_LOGIN").putExtra("type", 2));
        assertTrue(app.current() instanceof SplashActivity);
        app.await(LoginActivity.class);
    }

    @Test
    public void passwordLoginWaitsForTheAccountAndThePolicyBox() {
        app.launch();
        app.click(R.id.tv_agree);
        app.await(LoginActivity.class);
        // with no account the button stays off (so its 请输入账号 is never reached)
        assertFalse(app.find(R.id.btn_login).isEnabled());
        app.type(R.id.et_phone, "company");
        app.type(R.id.et_pwd, "demo123456");
        app.click(R.id.btn_login);
        assertEquals("请先阅读并同意隐私政策", app.toast());
        assertTrue(app.backend.requests().isEmpty());
    }

    @Test
    public void smsCodeLoginOpensTheBureauHome() {
        app.loginPage();
        // Clicking ll_qh_login switches to the form that the phone and code fields below belong
        // to.
        app.click(R.id.ll_qh_login);
        // the pager scrolls on as the screen is drawn
        app.draw();
        app.type(R.id.et_phone, "12800000003");
        app.click(R.id.tv_get_code);
        // A number beginning 128 is refused in the app with a format toast; the number beginning
        // 138 below is accepted and sent.
        assertEquals("手机号码格式不正确", app.toast());

        app.type(R.id.et_phone, "13800000003");
        app.click(R.id.tv_get_code);
        app.awaitToast("验证码已发送");
        assertEquals("1", app.backend.requests("sso/sso/sendSms").get(0).params.get("type"));
        app.type(R.id.et_code, app.backend.smsCode("13800000003"));
        app.click(R.id.btn_login);
        // a code login goes to the bureau home without the industry choice
        app.await(EPBMainActivity.class);
        assertEquals("1", app.backend.requests("sso/sso/login/code").get(0).params.get("system"));
    }

    @Test
    public void policyLinksOpenTheirPages() {
        app.launch();
        TextView content = (TextView) app.find(R.id.tv_content);
        // The first clickable span in the dialog's text is clicked directly, since a span has no
        // view of its own to click.
        ClickableSpan link = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[0];
        link.onClick(content);
        app.idle();
        H5Activity page = app.await(H5Activity.class);
        assertTrue(app.texts().contains("用户协议与隐私政策"));
        // The dialog's link and the login page's tv_yhxy load the same path on different hosts.
        assertEquals("http://policy.example:10001/policy.html",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        page.onBackPressed();
        app.idle();

        app.click(R.id.tv_agree);
        app.await(LoginActivity.class);
        app.click(R.id.tv_yhxy);
        page = app.await(H5Activity.class);
        assertEquals("http://app.example:10001/policy.html",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() {
        app.loginPage();
        app.click(R.id.ll_find_pwd);
        app.await(FindPwdActivity.class);
        app.type(R.id.et_phone, "13800000002");
        app.click(R.id.tv_captcha);
        app.awaitToast("验证码已发送");
        // Password reset asks for codes with type 2, against 1 for login.
        assertEquals("2", app.backend.requests("sso/sso/sendSms").get(0).params.get("type"));
        app.type(R.id.et_captcha, app.backend.smsCode("13800000002"));
        app.type(R.id.et_pwd, "newpass123");
        app.type(R.id.et_pwd_again, "newpass124");
        app.click(R.id.btn_ok);
        // Mismatched passwords are refused in the app. The corrected second try is sent, and the
        // app returns to the login page.
        assertEquals("两次密码不一致", app.toast());

        app.type(R.id.et_pwd_again, "newpass123");
        app.click(R.id.btn_ok);
        app.awaitToast("密码修改成功");
        app.await(LoginActivity.class);
        // The new password goes out encrypted the same way as a login password.
        assertEquals(EncryptUtils.encrypt("newpass123"),
                app.backend.requests("sso/sso/modifyPasswordByCode").get(0).params.get("password"));
        // the account URL was asked of the root host before each step
        assertEquals("13800000002", app.backend.requests("api/v1/user/url").get(1).params.get("value"));
    }

    @Test
    public void chosenIndustryIsSentOnBureauRequests() {
        app.loginPage();
        app.type(R.id.et_phone, "bureau");
        app.type(R.id.et_pwd, "demo123456");
        app.click(R.id.btn_login);
        app.await(SelectHYActivity.class);
        // OK does nothing before a choice
        app.click(R.id.btn_ok);
        assertTrue(app.current() instanceof SelectHYActivity);
        app.click(R.id.ll_my);
        app.click(R.id.btn_ok);
        app.await(EPBMainActivity.class);
        // app.until polls, since the home screen's requests carrying the industry code arrive
        // after it opens.
        assertTrue(app.until(() -> app.backend.requests().stream()
                .anyMatch(r -> "C26".equals(r.params.get("industryCode")))));
        // the home counts the alerts of that industry's companies
        assertTrue(app.until(() -> "6".equals(app.text(R.id.tv_first_warn_num))));
    }
}
