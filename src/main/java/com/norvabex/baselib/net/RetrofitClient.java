package com.norvabex.baselib.net;

import android.content.Context;

import com.norvabex.baselib.utils.BaseLibInitializer;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for one base URL: Gson replies, RxJava 2 calls, and OkHttp with the interceptors the
 * client is given (the app's header interceptor). A request that carries the "urlname" header goes
 * to the host that the string resource of that name sets (the feedback service), without the
 * header.
 */
public class RetrofitClient {

    private static final String URL_NAME = "urlname";

    private final OkHttpClient okHttpClient;
    private final Retrofit retrofit;

    public RetrofitClient(String baseUrl, Interceptor... interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(RetrofitClient::switchHost);
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        okHttpClient = builder.build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private static Response switchHost(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String name = request.header(URL_NAME);
        if (name == null) {
            return chain.proceed(request);
        }
        Request.Builder builder = request.newBuilder().removeHeader(URL_NAME);
        HttpUrl host = hostOf(name);
        if (host != null) {
            builder.url(request.url().newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build());
        }
        return chain.proceed(builder.build());
    }

    private static HttpUrl hostOf(String name) {
        Context context = BaseLibInitializer.getInstance().getContext();
        if (context == null) {
            return null;
        }
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : HttpUrl.parse(context.getString(id));
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * Closes the idle connections of this client; calls already made finish on it.
     */
    public void release() {
        okHttpClient.connectionPool().evictAll();
    }
}
