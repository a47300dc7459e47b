package com.lordevo.inspection.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.backend.Backend;
import com.lordevo.inspection.ui.common.change_pwd.ChangePwdActivity;
import com.lordevo.inspection.ui.common.feedback.FeedBackActivity;
import com.lordevo.inspection.ui.common.login.LoginActivity;
import com.lordevo.inspection.ui.common.mine.MineActivity;
import com.lordevo.inspection.ui.common.select_sys.SelectSysActivity;
import com.lordevo.inspection.ui.inspection.main.InspectionMainActivity;
import com.lordevo.inspection.ui.pcm.main.CompanyMainActivity;
import com.norvabex.baselib.utils.AppManager;
import com.norvabex.baselib.utils.EncryptUtils;
import com.norvabex.baselib.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import okhttp3.HttpUrl;

/**
 * The Mine page of a company user, reached from the app's start through login
 * and the company home's member icon, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    @Rule
    public final AppDriver app = new AppDriver();
    /**
     * The default selector as found before each test, put back afterwards so the feedback test's
     * routing does not outlive it.
     */
    private ProxySelector systemProxies;

    @Before
    public void start() {
        systemProxies = ProxySelector.getDefault();
    }

    @After
    public void stop() {
        ProxySelector.setDefault(systemProxies);
    }

    /**
     * The extra ids go to app.login along with the account. The company account logs in with
     * card_yd, while company2 is called without any.
     */
    private MineActivity toMine(String account, int... choices) {
        app.login(account, CompanyMainActivity.class, choices);
        app.click(R.id.iv_member_info_c);
        return app.await(MineActivity.class);
    }

    @Test
    public void switchesToTheInspectionSystem() {
        toMine("company", R.id.card_yd);
        assertTrue(app.texts().contains("工况监测"));
        app.click(R.id.rl_change_sys);
        app.await(SelectSysActivity.class);
        app.click(R.id.card_xj);
        app.await(InspectionMainActivity.class);
        // the company home and the Mine page closed under it
        app.pass(Duration.ofSeconds(1));
        // After the switch to the inspection system, one activity is left and SYS_STATUS is saved
        // as 2; -1 is only the default for a missing key.
        assertEquals(1, AppManager.getInstance().activityCount());
        assertEquals(2, SpUtils.get(RuntimeEnvironment.getApplication(), "SYS_STATUS", -1));
    }

    @Test
    public void doNotDisturbDropsThePushAlias() {
        toMine("company2");
        assertTrue(app.texts().contains("李工"));
        assertTrue(app.texts().contains("版本已最新V2.7.4"));
        // This user's Mine page has no system-switch row on screen.
        assertFalse(app.current().findViewById(R.id.rl_change_sys).isShown());
        assertEquals("u2", JPushInterface.alias());
        // Each tap on rl_wr toggles the push alias: the first tap clears it, and the second
        // restores the user id u2.
        app.click(R.id.rl_wr);
        assertNull(JPushInterface.alias());
        app.click(R.id.rl_wr);
        assertEquals("u2", JPushInterface.alias());
    }

    @Test
    public void showsTheUpdateNoticeAndChecksForUpdates() {
        app.login("company2", CompanyMainActivity.class);
        // the notice of this version (apkVersion 2.7.4) on the company home
        app.awaitText("已是最新版本");
        app.click(R.id.iv_member_info_c);
        app.await(MineActivity.class);
        // Bugly's upgrade check starts; its server is not reachable here, so no outcome follows
        app.click(R.id.rl_check_update);
        assertEquals("正在检查更新", app.toast());
    }

    @Test
    public void logoutReturnsToLoginAndTheNextLaunchStaysThere() {
        toMine("company2");
        app.click(R.id.tv_logout);
        app.click(R.id.tv_confirm);
        app.await(LoginActivity.class);
        // Logout also clears the JPush alias.
        assertNull(JPushInterface.alias());
        app.launch();
        app.pass(Duration.ofSeconds(3));
        app.await(LoginActivity.class);
        assertEquals(1, app.backend.requests("sso/sso/login").size());
    }

    @Test
    public void expiredTokenLogsOutAndTheNextLaunchLogsInAgain() {
        app.login("company2", CompanyMainActivity.class);
        app.backend.expireTokens();
        // the reports tab's first reply sends the user back
        app.click(R.id.ll_tab_4);
        app.await(LoginActivity.class);
        app.awaitToast("登录超时，请重新登录");
        // the next launch logs in with the saved account and password
        app.launch();
        app.await(CompanyMainActivity.class);
        // Index 1 is the relaunch's login; index 0 was the first one.
        Backend.Recorded relogin = app.backend.requests("sso/sso/login").get(1);
        assertEquals("company2", relogin.params.get("username"));
        assertEquals(EncryptUtils.encrypt("demo123456"), relogin.params.get("password"));
        // the splash's own login, not the login page's
        assertNull(relogin.params.get("system"));
    }

    @Test
    public void changesThePassword() {
        toMine("company2");
        app.click(R.id.rl_pwd);
        app.await(ChangePwdActivity.class);
        app.type(R.id.et_old_pwd, "demo123456");
        app.type(R.id.et_new_pwd, "demo123456");
        app.type(R.id.et_new_pwd_again, "demo123456");
        app.click(R.id.btn_ok);
        // An old and new password that are the same are refused in the app. The second try changes
        // the password to abc654321.
        assertEquals("旧密码和新密码不能一致", app.toast());

        app.type(R.id.et_new_pwd, "abc654321");
        app.type(R.id.et_new_pwd_again, "abc654321");
        app.click(R.id.btn_ok);
        app.awaitToast("密码修改成功");
        app.pass(Duration.ofSeconds(2));
        // Two seconds after success, the Mine page is still current.
        assertTrue(app.current() instanceof MineActivity);
        Backend.Recorded sent = app.backend.requests("sso/sso/modifyPassword").get(0);
        assertEquals("u2", sent.params.get("userId"));
        assertEquals(EncryptUtils.encrypt("abc654321"), sent.params.get("newPwd"));
    }

    @Test
    public void feedbackGoesToTheFeedbackHost() throws IOException {
        // the feedback host (R.string.feedback_python) is reached through a proxy: the stand-in
        HttpUrl feedbackHost = HttpUrl.get(RuntimeEnvironment.getApplication().getString(R.string.feedback_python));
        Proxy standIn = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", HttpUrl.get(app.backend.url()).port()));
        // first through a port where nothing listens, so the post fails
        Proxy[] route = {new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", closedPort()))};
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Only URIs with the feedback host's host and port take the route; every other
                // request connects directly.
                boolean feedback = uri.getHost().equals(feedbackHost.host()) && uri.getPort() == feedbackHost.port();
                return Collections.singletonList(feedback ? route[0] : Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        toMine("company2");
        app.click(R.id.rl_feekback);
        app.await(FeedBackActivity.class);
        app.click(R.id.tv_post);
        assertEquals("请输入详细的问题描述", app.toast());

        app.type(R.id.et_info, "报警推送太多");
        app.click(R.id.tv_post);
        // The failure toast appears, and two seconds later the page is still open with the same
        // toast, so a failed post does not close it.
        app.awaitToast("连接服务器失败，请检查网络");
        app.pass(Duration.ofSeconds(2));
        assertTrue(app.current() instanceof FeedBackActivity);
        assertEquals("连接服务器失败，请检查网络", app.toast());

        route[0] = standIn;
        app.click(R.id.tv_post);
        app.awaitToast("问题已提交，感谢您的反馈~");
        Backend.Recorded sent = app.backend.requests("fb/add").get(0);
        assertEquals(feedbackHost.host() + ":" + feedbackHost.port(), sent.headers.get("Host"));
        assertNull(sent.headers.get("urlname"));
        assertEquals("报警推送太多", sent.params.get("info"));
        assertEquals("u2", sent.params.get("userId"));
        assertEquals("报警推送太多", app.backend.table("appFeedbacks").get(0).getAsJsonObject().get("info").getAsString());
    }

    /**
     * Binds port 0 to get a free port and closes the socket on return, so nothing is listening
     * there when the first post tries it.
     */
    private static int closedPort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
