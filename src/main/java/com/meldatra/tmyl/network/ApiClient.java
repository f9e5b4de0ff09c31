/*
 * Builds Retrofit service proxies that share one Gson setup, each on a newly built OkHttpClient
 * with RxJava2 call adapting. The base URL comes by reflection from the service interface's public
 * static BASE_URL field. The client gets 30-second timeouts, no proxy and optional
 * HttpDnsResolver. It then gets a logging interceptor, followed by either the caller's interceptor
 * or a ServerCodeInterceptor. The singleton also holds a lazily cached secure key.
 */
package com.meldatra.tmyl.network;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldatra.tmyl.bean.other.KeyValuePair;
import com.tmyl.aesjni.SSUtils;
import com.meldatra.tmyl.api.HttpDnsResolver;
import com.meldatra.tmyl.api.ServerCodeInterceptor;
import com.meldatra.tmyl.comm.DialogHolder;

import java.lang.reflect.Field;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Interceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * 24-hour date pattern, used for both request and response bodies.
     */
    private final Gson gson;
    /**
     * Filled lazily by getSecureKey and reused afterward, and it stays null until the first call.
     */
    private String key;

    /**
     * registerTypeHierarchyAdapter also covers subclasses of KeyValuePair, so any subtype is
     * written and read as a single-entry JSON object.
     */
    public ApiClient() {
        gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
                .registerTypeHierarchyAdapter(KeyValuePair.class, new KeyValuePairAdapter()).create();
    }

    /**
     * Holder idiom: the instance is created once, on the first getInstance call, under JVM
     * class-initialization locking.
     */
    private static class InstanceHolder {
        private static final ApiClient instance = new ApiClient();
    }

    public static ApiClient getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The first call asks SSUtils and later calls return the cached string. If SSUtils returns
     * null, the lookup repeats on the next call.
     */
    public String getSecureKey(Context context) {
        if (key == null) {
            key = SSUtils.getSecureKey(context);
        }
        return key;
    }

    /**
     * A null interceptor gives the ServerCodeInterceptor default, while a non-null one replaces it
     * rather than being added alongside. HttpDnsResolver is always on here, since true is passed
     * to buildClient.
     */
    public <S> S createService(Class<S> serviceClass, Interceptor interceptor) {
        String base_url = "";
        try {
            // getField finds only public fields, including those inherited from superinterfaces.
            // For a static field the argument to field.get is ignored.
            Field field = serviceClass.getField("BASE_URL");
            base_url = (String) field.get(serviceClass);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.getMessage();
            e.printStackTrace();
        }
        return new Retrofit.Builder()
                .baseUrl(base_url)
                .client(buildClient(true, interceptor))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .build()
                .create(serviceClass);
    }

    /**
     * The flag decides only whether HttpDnsResolver is installed. The interceptor is always the
     * ServerCodeInterceptor default, because null is passed.
     */
    public <S> S createServiceWithAuth(Class<S> serviceClass, boolean addAuthorizationHeader) {
        String base_url = "";
        try {
            Field field = serviceClass.getField("BASE_URL");
            base_url = (String) field.get(serviceClass);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.getMessage();
            e.printStackTrace();
        }
        return new Retrofit.Builder()
                .baseUrl(base_url)
                .client(buildClient(addAuthorizationHeader, null))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .build()
                .create(serviceClass);
    }

    private OkHttpClient buildClient(boolean addAuthorizationHeader, Interceptor interceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        // NO_PROXY sends requests directly and ignores any system or device proxy setting.
        builder.proxy(Proxy.NO_PROXY);
        if (addAuthorizationHeader) {
            // 获取域名解析
            builder.dns(HttpDnsResolver.getInstance(DialogHolder.getAppContext()));
        }

        builder.addInterceptor(new com.ihsanbal.logging.LoggingInterceptor.Builder()
                .loggable(false)
                .setLevel(com.ihsanbal.logging.Level.BASIC)
                .log(4)
                .request("Request")
                .response("Response")
                .build());
        // OkHttp runs application interceptors in the order they were added, so the logging
        // interceptor handles each call before this one.
        builder.addInterceptor(interceptor == null ? new ServerCodeInterceptor(DialogHolder.getAppContext()) : interceptor);
        return builder.build();
    }
}
