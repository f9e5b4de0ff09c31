/*
 * Builds an OkHttpClient with a 30-second connect timeout and one interceptor. The interceptor
 * copies each request, adds a fixed version header and the session token, then passes it down the
 * chain.
 */
package com.meldatra.tmyl.api;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import com.meldatra.tmyl.comm.UserSession;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpClientFactory {

    public OkHttpClient createHttpClient() throws IOException {
        final OkHttpClient.Builder mOkBuilder = new OkHttpClient.Builder();
        // Only the connect timeout is set here, so read and write timeouts keep OkHttp's defaults.
        mOkBuilder
                .connectTimeout(30L, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        return addCommonParams(chain);
                    }
                });

        return mOkBuilder.build();
    }

    private static Response addCommonParams(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // When no user is logged in, the token header is still sent, but with an empty value.
        builder.addHeader("version", "5.6.7")
                .addHeader("token", UserSession.getInstance().isLoggedIn()? UserSession.getInstance().getUserInfo().getToken() : "");

        return chain.proceed(builder.build());
    }

}
