/*
 * Stand-in for the NetConfig of NetEase's NOS upload library (com.netease.cloud.nos.yidun.config),
 * whose network classes are in the app: the HTTP timeouts (ms), the buffer size (bytes) and an
 * optional custom OkHttp client (none here).
 */
package com.netease.cloud.nos.yidun.config;

import okhttp3.OkHttpClient;

public class NetConfig {
    private static final NetConfig INSTANCE = new NetConfig();

    private final int connectionTimeout = 10 * 1000;
    private final int soTimeout = 30 * 1000;
    private final int alternateConnectionTimeout = 20 * 1000;
    private final int alternateSoTimeout = 60 * 1000;
    private final int bufferSize = 32 * 1024;

    public static NetConfig getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getCustomClient() {
        return null;
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public int getSoTimeout() {
        return soTimeout;
    }

    public int getAlternateConnectionTimeout() {
        return alternateConnectionTimeout;
    }

    public int getAlternateSoTimeout() {
        return alternateSoTimeout;
    }

    public int getBufferSize() {
        return bufferSize;
    }
}
