/*
 * Keeps one static Retrofit client with HeaderInterceptor attached, built from AppContext's child
 * URL when the class is first used, so AppContext must be ready by then. reset releases that
 * client and swaps in one for a new URL.
 */
package com.lordevo.inspection.api;

import com.lordevo.inspection.AppContext;
import com.norvabex.baselib.net.RetrofitClient;

public class ApiClient extends RetrofitClient {
    private static ApiClient instance = new ApiClient(AppContext.getInstance().getChildUrl());

    public ApiClient(String apiBaseUrl) {
        super(apiBaseUrl, new HeaderInterceptor());
    }

    public static void reset(String baseUrl) {
        instance.release();
        instance = new ApiClient(baseUrl);
    }

    public static InspectionApi getInspectionApi() {
        return instance.getRetrofit().create(InspectionApi.class);
    }

    public static <T> T createApi(Class<T> service) {
        return instance.getRetrofit().create(service);
    }
}
