/*
 * Builds a fresh OkHttp client and Retrofit on each create call. The caller's base URL is passed
 * through AppPreferences.getBaseApiUrl. RequestInterceptor is registered ahead of a default Gson
 * converter, together with an RxJava2 call adapter.
 */
package com.zalronix.kuaiji.network;

import com.zalronix.kuaiji.api.AppPreferences;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public class RetrofitFactory {

    private RetrofitFactory() {
    }

    /**
     * Holds only the most recent result of create; nothing in this class reads it except to return
     * it.
     */
    private static Retrofit retrofit;

    private static final int TIMEOUT_SECONDS = 60;

    /**
     * create Retrofit
     *
     * @param baseUrl 基础地址
     * @return Retrofit
     */
    public static Retrofit create(String baseUrl) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(
                new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                    }
                });
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        retrofit = null;
        // Connect timeout is 60 seconds and read timeout is 60 seconds.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS).build();
        // Converter order matters: RequestInterceptor is asked first, and the plain Gson factory,
        // built without serializeNulls, handles the rest.
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(AppPreferences.getBaseApiUrl(baseUrl))
                .addConverterFactory(new RequestInterceptor())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit;
    }
}
