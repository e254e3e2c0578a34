package com.xdlm.basemodule.request;

import com.xdlm.basemodule.mode.HttpResult;
import com.xdlm.basemodule.mode.LoginBean;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/** Stand-in for the maker's base module: the guest login on start. */
public class HttpRetrofitHelp {
    interface Api {
        @POST("api/users/wxUserLogin")
        Observable<HttpResult<LoginBean>> login(@QueryMap Map<String, Object> params);
    }

    public static void userLogin(BaseObserver<LoginBean> observer) {
        HttpRetrofit.getInstance().getApi(Api.class).login(new HashMap<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
