/*
 * An OkHttp interceptor that, on each request, reads the current token from AppContext. When the
 * token is non-empty, it sets it as the "token" header on a rebuilt copy of the request, then
 * passes that copy down the chain.
 */
package com.lordevo.inspection.api;

import android.text.TextUtils;

import com.lordevo.inspection.AppContext;
import com.norvabex.baselib.utils.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // The token is read on every call, not cached, so a token changed after login applies to
        // the next request.
        String token = AppContext.getInstance().getTokenString();
        Request originRequest = chain.request();
        Request request;
        LogUtils.d("----HeaderInterceptor");
        if (!TextUtils.isEmpty(token)) {
            request = originRequest.newBuilder().header("token", token).method(originRequest.method(), originRequest.body()).build();
            LogUtils.d("----HeaderInterceptor1");
        } else {
            request = originRequest.newBuilder().method(originRequest.method(), originRequest.body()).build();
            LogUtils.d("----HeaderInterceptor2");
        }
        return chain.proceed(request);
    }
}
