package com.lordevo.inspection.api;

import com.lordevo.inspection.bean.GetChildUrl;
import com.norvabex.baselib.bean.BaseBean;

import io.reactivex.z;

import retrofit2.q.t;

/**
 * Resolved against UrlApiHelper's root URL; returns the child base URL wrapped in BaseBean.
 */
public interface UrlApi {

    /**
     * 获取baseUrl
     */
    @retrofit2.q.f("api/v1/user/url")
    z<BaseBean<GetChildUrl>> getChildUrl(@t("value") String text);


}
