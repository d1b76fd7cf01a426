/*
 * Non-instantiable holder whose create returns a new Gson converter factory, with default Gson
 * settings, for Retrofit.
 */
package com.zalronix.kuaiji.network;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The JSON converter of ApiClient.createRetrofit.
 */
public class CallAdapters {

    private CallAdapters() {
    }

    public static Converter.Factory create() {
        return GsonConverterFactory.create();
    }
}
