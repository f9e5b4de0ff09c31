/*
 * Builds Retrofit service proxies with a second client setup. Gson has only the 24-hour date
 * format and no KeyValuePair adapter. The OkHttpClient has 60-second timeouts, no proxy,
 * HttpDnsResolver always on, a logging interceptor and a TokenExpiryInterceptor. Each service's
 * base URL is read by reflection from its public static BASE_URL field, and a new client is built
 * for each service.
 */
package com.meldatra.tmyl.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldatra.tmyl.api.HttpDnsResolver;
import com.meldatra.tmyl.api.TokenExpiryInterceptor;
import com.meldatra.tmyl.comm.DialogHolder;

import java.lang.reflect.Field;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PublicApiClient {

    private final Gson gson = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .create();

    /**
     * The lazily created singleton: the holder class is initialized on the first getInstance call.
     */
    private static class InstanceHolder {
        private static final PublicApiClient instance = new PublicApiClient();
    }

    public static PublicApiClient getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Every call builds a fresh OkHttpClient and Retrofit, so services from separate calls do not
     * share a connection pool.
     */
    public <S> S createService(Class<S> serviceClass) {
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
                .client(buildClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .build()
                .create(serviceClass);
    }

    private OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.proxy(Proxy.NO_PROXY);
        builder.dns(HttpDnsResolver.getInstance(DialogHolder.getAppContext()));

        builder.addInterceptor(new com.ihsanbal.logging.LoggingInterceptor.Builder()
                .loggable(false)
                .setLevel(com.ihsanbal.logging.Level.BASIC)
                .log(4)
                .request("Request")
                .response("Response")
                .build());
        // Added after the logging interceptor, so OkHttp runs it second for each call.
        builder.addInterceptor(new TokenExpiryInterceptor());
        return builder.build();
    }
}
