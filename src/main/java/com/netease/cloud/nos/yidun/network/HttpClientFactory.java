/*
 * Hands out OkHttp clients for the network layer. A custom client set in NetConfig takes
 * precedence. Otherwise one of two lazily built, cached clients is returned, and the two differ
 * only in the timeout pair read from NetConfig. Each cache is filled on its first request and
 * reused afterwards, so timeout changes made in NetConfig after that call do not reach the cached
 * client.
 */
package com.netease.cloud.nos.yidun.network;

import android.content.Context;

import com.netease.cloud.nos.yidun.config.NetConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public class HttpClientFactory {

    /**
     * Built on the first getClient call that finds no custom client, then shared by every later
     * caller.
     */
    private static OkHttpClient defaultClient;
    private static OkHttpClient alternateClient;

    public static OkHttpClient getClient(Context context) {
        OkHttpClient customClient = NetConfig.getInstance().getCustomClient();
        if (customClient != null) {
            return customClient;
        }
        if (defaultClient == null) {
            defaultClient = buildClient(context,
                    NetConfig.getInstance().getConnectionTimeout(),
                    NetConfig.getInstance().getSoTimeout());
        }
        return defaultClient;
    }

    /**
     * Same lookup as getClient, but it reads the alternate timeout pair and caches into its own
     * field, so the two clients keep separate timeout settings.
     */
    public static OkHttpClient getAlternateClient(Context context) {
        OkHttpClient customClient = NetConfig.getInstance().getCustomClient();
        if (customClient != null) {
            return customClient;
        }
        if (alternateClient == null) {
            alternateClient = buildClient(context,
                    NetConfig.getInstance().getAlternateConnectionTimeout(),
                    NetConfig.getInstance().getAlternateSoTimeout());
        }
        return alternateClient;
    }


    /**
     * Both timeouts are in milliseconds, and soTimeout bounds both reads and writes.
     */
    private static OkHttpClient buildClient(Context context, int connectTimeout, int soTimeout) {
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequests(10);
        dispatcher.setMaxRequestsPerHost(3);

        OkHttpClient.Builder fact = new OkHttpClient.Builder();

        // TLS relies on OkHttp's default certificate and hostname verification.

        fact = fact.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(soTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(soTimeout, TimeUnit.MILLISECONDS);
        return fact.build();
    }
}
