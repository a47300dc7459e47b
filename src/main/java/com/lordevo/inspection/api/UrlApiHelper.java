/*
 * Keeps one static Retrofit client for AppContext's root URL, built on first use of the class with
 * no interceptor passed. reset releases it and builds a client for a new URL, and getUrlApi and
 * createApi create proxies from the current client.
 */
package com.lordevo.inspection.api;

import com.lordevo.inspection.AppContext;
import com.norvabex.baselib.net.RetrofitClient;

public class UrlApiHelper extends RetrofitClient {
    private static UrlApiHelper instance = new UrlApiHelper(AppContext.getInstance().getRootUrl());

    public UrlApiHelper(String apiBaseUrl) {
        super(apiBaseUrl);
    }

    public static void reset(String baseUrl) {
        instance.release();
        instance = new UrlApiHelper(baseUrl);
    }

    public static UrlApi getUrlApi() {
        return instance.getRetrofit().create(UrlApi.class);
    }

    public static <T> T createApi(Class<T> service) {
        return instance.getRetrofit().create(service);
    }
}
