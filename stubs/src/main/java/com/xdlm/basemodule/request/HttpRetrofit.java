package com.xdlm.basemodule.request;

import com.xdlm.basemodule.BaseConstants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Stand-in for the maker's base module: Retrofit on the API base (the pdfwd.server setting). */
public class HttpRetrofit {
    private static HttpRetrofit instance;
    private final Retrofit retrofit;

    private HttpRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS).build();
        retrofit = new Retrofit.Builder().baseUrl(BaseConstants.apiBase()).client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build();
    }

    public static synchronized HttpRetrofit getInstance() {
        if (instance == null) instance = new HttpRetrofit();
        return instance;
    }

    public <T> T getApi(Class<T> api) {
        return retrofit.create(api);
    }
}
