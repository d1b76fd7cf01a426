/*
 * Builds Retrofit instances and AgreementService proxies for the app's HTTP calls. Each one is
 * wired with OkHttp timeouts, an RxJava2 call adapter and Gson-based conversion. The builders
 * behave differently: createApiService, createRetrofit and create make fresh clients on every
 * call, while getGsonRetrofit and getApiService cache one instance each in volatile fields using
 * double-checked locking on ApiClient.class. clearCachedServices takes that same class lock to
 * reset the cache, so the next getApiService call rebuilds through getGsonRetrofit. The static
 * retrofit field is shared and overwritten by each non-cached builder, so it holds whichever
 * instance was built last.
 */
package com.zalronix.kuaiji.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import com.zalronix.kuaiji.api.AgreementService;
import com.zalronix.kuaiji.api.AppPreferences;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class ApiClient {

    private ApiClient(String url) {
    }

    /**
     * Overwritten by createGsonRetrofit, createRetrofit and buildRetrofit; each of them returns
     * the value it has just assigned here.
     */
    private static Retrofit retrofit;
    /**
     * Cached by getGsonRetrofit; volatile so a thread that skips the lock sees a fully built
     * instance.
     */
    private static volatile Retrofit gsonRetrofit;

    /**
     * Lazily built and used only by createGsonRetrofit; the other builders make their own clients
     * with a logging interceptor.
     */
    private static volatile OkHttpClient httpClient;

    private static final int TIMEOUT_SECONDS = 60;

    private static volatile AgreementService apiService;

    public static AgreementService createApiService() {
        Retrofit retrofit = buildRetrofit();
        return retrofit.create(AgreementService.class);
    }
    public static Retrofit createGsonRetrofit() {
        // The factory makes every String field decode JSON null as an empty string, while all
        // other types keep Gson's default handling.
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new StringAdapterFactory())
                .create();
        // Retrofit tries converter factories in the order they were added, so RequestInterceptor
        // gets the first chance to convert a type and Gson handles whatever it declines.
        retrofit = new Retrofit.Builder().client(getHttpClient())
                .baseUrl(AppPreferences.getBaseApiUrl())
                .addConverterFactory(new RequestInterceptor())
                .addConverterFactory(GsonConverterFactory.create(gson))//通过GsonConverterFactory的pair，将json自动解析成bean
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit;
    }

    private static OkHttpClient getHttpClient() {
        // The unsynchronized check skips the lock once the client exists, and the second check
        // inside the lock stops two threads that both saw null from building two clients.
        if (httpClient == null)
            synchronized (ApiClient.class) {
                if (httpClient == null) {
                    httpClient = new OkHttpClient.Builder()
                            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS).build();
                }
            }
        return httpClient;
    }

    /**
     * create Retrofit
     * url 参数未使用，基础地址取自 AppPreferences
     *
     * @return Retrofit
     */
    public static Retrofit createRetrofit(String url) {
        String baseUrl = AppPreferences.getBaseApiUrl();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(
                new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                    }
                });
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        retrofit = null;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS).build();
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(new RequestInterceptor())
                .addConverterFactory(CallAdapters.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit;
    }

    /**
     * 懒加载的单例 Retrofit，使用 serializeNulls 的 Gson 转换器；仅首次调用的 url 生效
     *
     * @param url 基础地址
     * @return Retrofit
     */
    public static Retrofit getGsonRetrofit(String url) {
        if (gsonRetrofit == null)
            synchronized (ApiClient.class) {
                if (gsonRetrofit == null) {
                    HttpLoggingInterceptor logging = new HttpLoggingInterceptor(
                            new HttpLoggingInterceptor.Logger() {
                                @Override
                                public void log(String message) {
                                }
                            });
                    logging.setLevel(HttpLoggingInterceptor.Level.BODY);
                    OkHttpClient okHttpClient = new OkHttpClient.Builder()
                            .addInterceptor(logging)
                            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS).build();
                    // serializeNulls makes request bodies write null fields as JSON null instead
                    // of omitting them.
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    gsonRetrofit = new Retrofit.Builder()
                            .client(okHttpClient)
                            .baseUrl(AppPreferences.getBaseApiUrl(url))
                            .addConverterFactory(GsonConverterFactory.create(gson))
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();
                }
            }
        return gsonRetrofit;
    }

    /**
     * Hands Gson the null-tolerant adapter for String only and returns null for every other type,
     * which makes Gson fall back to its next factory or built-in adapter.
     */
    private static class StringAdapterFactory<T> implements TypeAdapterFactory {

        @Override
        @SuppressWarnings("all")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class rawType = (Class<T>) type.getRawType();
            if (rawType != String.class) {
                return null;
            }
            return (TypeAdapter<T>) new NullToEmptyStringAdapter();
        }
    }

    /**
     * Asymmetric by design of the two methods: reading {"name":null} yields name = "", but a
     * String set to null locally is still written as JSON null.
     */
    private static class NullToEmptyStringAdapter extends TypeAdapter<String> {

        @Override
        @SuppressWarnings("all")
        public String read(JsonReader reader) throws IOException {
            return readString(reader);
        }

        @Override
        @SuppressWarnings("all")
        public void write(JsonWriter writer, String o) throws IOException {
            writeString(writer, (String) o);
        }

        public String readString(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                // The null token must be consumed; returning without nextNull would leave the
                // reader on the null and break parsing of the following value.
                reader.nextNull();
                return "";
            }
            return reader.nextString();
        }

        public void writeString(JsonWriter writer, String value)
                throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.value(value);
        }

    }

    /**
     * Each call makes a fresh client and Retrofit with a fixed base URL (or the AppPreferences
     * setting when set), so every createApiService call returns a new, uncached service.
     */
    private static Retrofit buildRetrofit() {
        retrofit = null;
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(
                new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                    }
                });
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS).build();
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(AppPreferences.getBaseApiUrl("https://api.service.example/api/"))
                .addConverterFactory(new RequestInterceptor())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit;
    }

    public static AgreementService getApiService() {
        // Reading the volatile field once into a local means the fast path costs a single volatile
        // read and returns exactly the reference it checked.
        AgreementService service = apiService;
        if (service == null)
            synchronized (ApiClient.class) {
                service = apiService;
                if (service == null) {
                    // The literal URL matters only if gsonRetrofit is not yet cached; otherwise
                    // the existing instance is reused with whatever base URL it was built with.
                    service = getGsonRetrofit("https://api.service.example/api/").create(AgreementService.class);
                    apiService = service;
                }
            }
        return service;
    }

    /**
     * The same as createRetrofit(url).
     */
    public static Retrofit create(String url) {
        return createRetrofit(url);
    }

    /**
     * The same as getApiService().
     */
    public static AgreementService getDefaultService() {
        return getApiService();
    }

    /**
     * Drops the cached Retrofit and service, so the next call uses the current base URL setting.
     */
    public static synchronized void clearCachedServices() {
        // Static synchronized locks ApiClient.class, the same monitor the lazy getters use, so a
        // reset cannot interleave with a build in progress. Both fields must be cleared together;
        // otherwise getApiService would rebuild its proxy from the old Retrofit.
        gsonRetrofit = null;
        apiService = null;
    }

}
