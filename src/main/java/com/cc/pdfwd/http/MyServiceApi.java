/*
 * Declares the Retrofit endpoints behind MyHttpRetrofit, each returning an RxJava Observable of
 * HttpResult. @QueryMap sends params in the URL query string even on POST, and getConfigAll and
 * getConfigAlls share one path, differing only in the parsed body type.
 */
package com.cc.pdfwd.http;

import com.xdlm.basemodule.mode.BaseSetInfo;
import com.xdlm.basemodule.mode.HttpResult;
import com.xdlm.basemodule.mode.LoginBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface MyServiceApi {
    /**
     * 获取全部配置
     */
    @POST("api/configAll/getConfigAll")
    Observable<HttpResult<BaseSetInfo>> getConfigAll(@QueryMap Map<String, Object> params);

    /**
     * 获取全部配置（原始数据）
     */
    @POST("api/configAll/getConfigAll")
    Observable<HttpResult<Object>> getConfigAlls(@QueryMap Map<String, Object> params);


    /**
     * 微信登录
     */
    @POST("api/users/wxUserLogin")
    Observable<HttpResult<LoginBean>> getLogin(@QueryMap Map<String, Object> params);

}
