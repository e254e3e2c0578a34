/*
 * Wraps the MyServiceApi calls so callers only pass a BaseObserver. Each method builds a parameter
 * map, runs the request on the RxJava io scheduler and delivers the result to the observer on the
 * Android main thread.
 */
package com.cc.pdfwd.http;

import com.pay.wx.utils.WxUserInfo;
import com.xdlm.basemodule.mode.BaseSetInfo;
import com.xdlm.basemodule.mode.LoginBean;
import com.xdlm.basemodule.request.BaseObserver;
import com.xdlm.basemodule.request.HttpRetrofit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络访问
 *
 */

public class MyHttpRetrofit {
    private static MyServiceApi serviceApi = null;
    /**
     * 是否加密
     */
    private static final boolean isEncrypt = false;

    /**
     * Creates the API proxy from the shared HttpRetrofit instance on first use and reuses it on
     * later calls.
     */
    private static MyServiceApi getInstance() {
        if (null == serviceApi) {
            serviceApi = HttpRetrofit.getInstance().getApi(MyServiceApi.class);
        }
        return serviceApi;
    }

    /**
     * 获取全部配置
     */
    public static void getConfigAll(BaseObserver<BaseSetInfo> observer) {

        HashMap<String, Object> params = new HashMap<>();
        // subscribeOn acts on the upstream wherever it sits in the chain, so the request still
        // runs on io; observeOn moves the observer callbacks to the main thread.
        getInstance().getConfigAll(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
    }

    /**
     * 获取全部配置（原始数据）
     */
    public static void getConfigAlls(BaseObserver<Object> observer) {
        HashMap<String, Object> params = new HashMap<>();
        // Same endpoint as getConfigAll, but the response body is parsed as an untyped Object.
        getInstance().getConfigAlls(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
    }

    /**
     * 微信登录
     */
    public static void wxLogin(WxUserInfo wxUserInfo, BaseObserver<LoginBean> observer) {
        Map<String, Object> params = new HashMap<>();
        // WxUserInfo fields map to the server keys img, name and openId.
        params.put("img", wxUserInfo.getHeadimgurl());
        params.put("name", wxUserInfo.getNickname());
        params.put("openId", wxUserInfo.getOpenid());
        getInstance().getLogin(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
    }
    /**
     * 登录
     */
    public static void userLogin( BaseObserver<LoginBean> observer) {
        Map<String, Object> params = new HashMap<>();
        // Same login endpoint as wxLogin, sent with an empty parameter map.
        getInstance().getLogin(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
    }

}
