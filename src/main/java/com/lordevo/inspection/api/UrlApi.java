/*
 * A Retrofit interface with one GET call that sends text as the value query parameter and returns
 * a wrapped GetChildUrl response.
 */
package com.lordevo.inspection.api;

import com.lordevo.inspection.bean.GetChildUrl;
import com.norvabex.baselib.bean.BaseBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UrlApi {

    /**
     * 获取baseUrl
     */
    @GET("api/v1/user/url")
    Observable<BaseBean<GetChildUrl>> getChildUrl(@Query("value") String text);


}
