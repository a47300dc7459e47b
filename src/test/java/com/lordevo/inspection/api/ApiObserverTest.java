package com.lordevo.inspection.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.backend.Backend;
import com.lordevo.inspection.bean.GetCompanyInfo;
import com.lordevo.inspection.bean.Token;
import com.lordevo.inspection.ui.common.login.LoginActivity;
import com.norvabex.baselib.utils.EncryptUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * ApiObserver's rules on the envelope, against the backend stand-in: login, and logout when the
 * token has expired.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiObserverTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Object> delivered = new ArrayList<>();
    private final List<String> failures = new ArrayList<>();
    private Backend backend;

    @Before
    public void start() throws Exception {
        // Port 0 is passed and the address is read back through url(), so both hosts set below
        // lead to this one server.
        backend = new Backend().start(0);
        AppContext.getInstance().setRootUrl(backend.url());
        AppContext.getInstance().setChildUrl(backend.url());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /**
     * Both callbacks append to the test's lists, so a test sees which path a reply took and how
     * many times.
     */
    private <T> ApiObserver<T> observer() {
        return new ApiObserver<T>(activity) {
            @Override
            protected void onSuccess(T t) {
                delivered.add(t);
            }

            @Override
            protected void onFailure(String error) {
                failures.add(error);
            }
        };
    }

    /**
     * The password goes out encrypted with EncryptUtils, as the app sends it. The result is the
     * first delivered value, so after a failed call followed by a successful one, delivered.get(0)
     * is still the token.
     */
    private Token login(String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("username", "company");
        params.put("password", EncryptUtils.encrypt(password));
        params.put("system", "1");
        ApiClient.getInspectionApi().login(params).blockingSubscribe(this.<Token>observer());
        return delivered.isEmpty() ? null : (Token) delivered.get(0);
    }

    @Test
    public void successDeliversTheBodyAndFailureReachesOnFailure() {
        assertNull(login("wrong-password"));
        assertEquals(List.of("账号或密码错误"), failures);

        Token token = login("demo123456");
        assertEquals("u1", token.getInfo().getId());
        assertEquals(4, token.getInfo().getType());
        assertEquals(1, failures.size());
    }

    @Test
    public void anExpiredTokenLogsOutAndOpensLogin() {
        // delivered is cleared after the login, so the later emptiness check concerns only the
        // company-info call.
        AppContext.getInstance().setToken(login("demo123456"));
        delivered.clear();
        backend.expireTokens();

        ApiClient.getInspectionApi().getCompanyInfo(AppContext.getInstance().getTokenString(), "c1")
                .blockingSubscribe(this.<GetCompanyInfo>observer());

        assertTrue(delivered.isEmpty());
        assertEquals(List.of("登录超时，请重新登录"), failures);
        // The expired reply empties the token string and starts LoginActivity from the observer's
        // activity, which the shadow records.
        assertTrue(AppContext.getInstance().getTokenString().isEmpty());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
