package com.zalronix.kuaiji.network;

import retrofit2.Converter;

/**
 * First converter factory of the Retrofit builders. It claims no type, so every request value and
 * response body goes on to the JSON converter added after it.
 */
public class RequestInterceptor extends Converter.Factory {
}
