/*
 * Launches the app the way a launcher does and follows it from the splash screen through login.
 * Each test reaches the login page by agreeing to the privacy dialog. It then logs in with a demo
 * account and follows where the app routes that account: a system picker, a direct home, or an
 * industry picker. nextLaunchOpens then relaunches and checks that the stored token opens the same
 * home without a new login request.
 */
package com.lordevo.inspection.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.ui.common.login.LoginActivity;
import com.lordevo.inspection.ui.common.select_hy.SelectHYActivity;
import com.lordevo.inspection.ui.common.select_sys.SelectSysActivity;
import com.lordevo.inspection.ui.common.splash.SplashActivity;
import com.lordevo.inspection.ui.inspection.main.InspectionMainActivity;
import com.lordevo.inspection.ui.pcm.main.CompanyMainActivity;
import com.lordevo.inspection.ui.pcm.main.EPBMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The app started as a launcher starts it, against the backend stand-in's demo
 * users: the privacy dialog, the password login's routing by account, and the next launch with
 * the stored token.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {
    /**
     * The one password the demo accounts accept; the failure test pairs it with an unknown
     * account.
     */
    private static final String PASSWORD = "demo123456";
    @Rule
    public final AppDriver app = new AppDriver();

    private void toLoginPage() {
        // The first launch shows the privacy dialog over the splash, and agreeing leads on to the
        // login page.
        assertTrue(app.launch() instanceof SplashActivity);
        app.click(R.id.tv_agree);
        app.await(LoginActivity.class);
        // the policy box under the login button
        app.click(R.id.ll_agree);
    }

    private void login(String account, String password) {
        app.type(R.id.et_phone, account);
        app.type(R.id.et_pwd, password);
        app.click(R.id.btn_login);
    }

    /** The next launch skips login: after the splash timer it opens the home screen. */
    private void nextLaunchOpens(Class<? extends Activity> home) {
        // Counted before relaunching so the final assert shows the relaunch sent no login of its
        // own.
        int logins = app.backend.requests("sso/sso/login").size();
        assertTrue(app.launch() instanceof SplashActivity);
        // No dialog this time, because the agreement was remembered from the first launch.
        assertNull(app.dialog());
        // At 2900 ms the splash is still showing, so the timer that leaves it runs longer than
        // that.
        app.pass(Duration.ofMillis(2900));
        assertTrue(app.current() instanceof SplashActivity);
        app.await(home);
        assertEquals(logins, app.backend.requests("sso/sso/login").size());
    }

    @Test
    public void privacyDialogShowsUntilAgreedThenTheLoginPageOpens() {
        assertTrue(app.launch() instanceof SplashActivity);
        assertNotNull(app.dialog());
        app.click(R.id.tv_cancel);
        // Cancelling closes the app entirely, leaving no current activity.
        assertNull(app.current());

        app.launch();
        assertNotNull(app.dialog());
        app.click(R.id.tv_agree);
        assertNull(app.dialog());
        app.pass(Duration.ofMillis(2900));
        assertTrue(app.current() instanceof SplashActivity);
        app.await(LoginActivity.class);
    }

    @Test
    public void companyWithBothSystemsPicksTheCompanySystem() {
        toLoginPage();
        login("company", PASSWORD);
        // This account has both systems, so it is asked to choose: card_yd leads to the company
        // home and card_xj to the inspection home.
        app.await(SelectSysActivity.class);
        app.click(R.id.card_yd);
        app.await(CompanyMainActivity.class);
        nextLaunchOpens(CompanyMainActivity.class);
    }

    @Test
    public void companyWithBothSystemsPicksTheInspectionSystem() {
        toLoginPage();
        login("company", PASSWORD);
        app.await(SelectSysActivity.class);
        app.click(R.id.card_xj);
        app.await(InspectionMainActivity.class);
        nextLaunchOpens(InspectionMainActivity.class);
    }

    @Test
    public void companyWithOneSystemOpensItsHomeDirectly() {
        toLoginPage();
        login("company2", PASSWORD);
        app.await(CompanyMainActivity.class);
    }

    @Test
    public void bureauWithTwoIndustriesPicksOneThenOpensTheBureauHome() {
        toLoginPage();
        login("bureau", PASSWORD);
        // The bureau account has two industries, so it gets the industry picker instead.
        app.await(SelectHYActivity.class);
        assertTrue(app.texts().contains("金属制品业"));
        app.click(R.id.ll_qt);
        app.click(R.id.btn_ok);
        app.await(EPBMainActivity.class);
        // The chosen industry's code is kept in AppContext after the picker closes.
        assertEquals("C33", AppContext.getInstance().getIndustryCode());
        nextLaunchOpens(EPBMainActivity.class);
    }

    @Test
    public void unknownAccountOrWrongPasswordShowsTheMessageOnTheLoginPage() {
        toLoginPage();
        // One unknown account and one wrong password; both get the same message.
        for (String[] attempt : new String[][]{{"nobody", PASSWORD}, {"company", "wrong-password"}}) {
            ShadowToast.reset();
            login(attempt[0], attempt[1]);
            app.awaitToast("账号或密码错误");
            // Waits a further second to confirm the app stays on the login page after the toast.
            app.pass(Duration.ofSeconds(1));
            assertTrue(app.current() instanceof LoginActivity);
            // the loading dialog goes with the message
            assertNull(app.dialog());
        }
        // One login request per attempt, so both failures were answered by the backend rather than
        // refused before sending.
        assertEquals(2, app.backend.requests("sso/sso/login").size());
    }
}
