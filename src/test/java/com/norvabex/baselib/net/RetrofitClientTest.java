/*
 * Runs a RetrofitClient against two local MockWebServers. It checks that a header added by a
 * caller-supplied interceptor reaches the server, and that only the request marked with urlname
 * lands on the second server. The base server takes any free port. Each server gets one canned
 * reply, and the recorded requests are inspected afterwards.
 */
package com.norvabex.baselib.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.norvabex.baselib.R;
import com.norvabex.baselib.utils.BaseLibInitializer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;

import io.reactivex.Observable;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.http.GET;
import retrofit2.http.Headers;

/**
 * Every request carries what the given interceptors add (the app's token header); for feedback,
 * a request with the urlname header goes to the host its setting names (the feedback_python
 * string: the stand-in's port on this machine), without the header; others go to the base URL.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitClientTest {

    interface Api {
        @GET("api/ping")
        Observable<String> ping();

        /**
         * Only this endpoint carries the header, so ping acts as the control that must stay on the
         * base server.
         */
        @Headers("urlname:feedback_python")
        @GET("fb/add")
        Observable<String> feedback();
    }

    private final MockWebServer base = new MockWebServer();
    private final MockWebServer feedback = new MockWebServer();

    @After
    public void stop() throws Exception {
        base.shutdown();
        feedback.shutdown();
    }

    @Test
    public void urlnameHeaderSwitchesTheHost() throws Exception {
        BaseLibInitializer.getInstance().init(RuntimeEnvironment.getApplication());
        base.start(InetAddress.getByName("127.0.0.1"), 0);
        HttpUrl setting = HttpUrl.get(RuntimeEnvironment.getApplication().getString(R.string.feedback_python));
        feedback.start(InetAddress.getByName(setting.host()), setting.port());
        // The quotes make each body a JSON string, which the assertions below expect back without
        // its quotes.
        base.enqueue(new MockResponse().setBody("\"base\""));
        feedback.enqueue(new MockResponse().setBody("\"feedback\""));
        // The lambda is the interceptor under test: it copies each request with a token header set
        // to t1 before passing it on.
        Api api = new RetrofitClient(base.url("/").toString(),
                chain -> chain.proceed(chain.request().newBuilder().header("token", "t1").build()))
                .getRetrofit().create(Api.class);

        assertEquals("base", api.ping().blockingFirst());
        assertEquals("t1", base.takeRequest().getHeader("token"));
        // takeRequest blocks until the switched request arrives. The path stays /fb/add, so only
        // the host changes, and the urlname header is stripped.
        assertEquals("feedback", api.feedback().blockingFirst());
        RecordedRequest switched = feedback.takeRequest();
        assertEquals("/fb/add", switched.getPath());
        assertNull(switched.getHeader("urlname"));
        // Exactly one request on the base server shows the feedback call did not also go there.
        assertEquals(1, base.getRequestCount());
    }
}
