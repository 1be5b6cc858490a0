/*
 * Lazily creates the app's single Retrofit ApiService on the first request, with a plain
 * OkHttpClient, Gson conversion and RxJava call adapters, and hands that same instance to every
 * later caller.
 */
package com.jallalin.driver.network;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one shared ApiService on Const.BASE_URL.
 */
public class Net {
    private static ApiService apiService;

    public static synchronized ApiService getApiService() {
        if (apiService == null) {
            // Const.BASE_URL is read only here, so changing it after the first call does not move
            // the existing service.
            apiService = new Retrofit.Builder()
                    .baseUrl(Const.BASE_URL)
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
