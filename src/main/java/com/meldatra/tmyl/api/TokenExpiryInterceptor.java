/*
 * For logged-in users, adds auth and language headers to each request and reads every response
 * body to detect an expired login. When the server returns status 4, it closes the WebSocket and
 * shows a login-expired dialog. The body is rebuilt afterwards so later handlers can still read
 * it.
 */
package com.meldatra.tmyl.api;

import com.comm.lib.app.ActivityStack;
import com.comm.lib.bean.ApiResult;
import com.comm.lib.util.LanguageUtil;
import com.google.gson.Gson;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.comm.WebSocketManager;
import com.meldatra.tmyl.view.activity.other.SplashActivity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class TokenExpiryInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // When no user is logged in, the request is sent unchanged and the response is not
        // inspected.
        if (UserSession.getInstance().isLoggedIn()) {

            Request.Builder requestBuilder = chain.request()
                    .newBuilder()
                    .addHeader("Authorization", UserSession.getInstance().getUserInfo().getToken())
                    .addHeader("Accept-Language", LanguageUtil.getAcceptLanguage());

            Response response = chain.proceed(requestBuilder.build());

            ResponseBody responseBody = response.body();
            // string() reads the whole body into memory, and the body can be read only once, which
            // is why a copy is built below.
            String body = responseBody.string();

            try {
                ApiResult apiResult = new Gson().fromJson(body, ApiResult.class);
                // For example, a body like {"status":4} triggers the disconnect and the dialog,
                // while any other status passes through silently.
                if (apiResult.getStatus() == 4) {
                    WebSocketManager.getInstance().disconnect();
                    // 当前页面不是 SplashActivity 的情况下, 弹出对话框.
                    if(!(ActivityStack.getInstance().currentActivity() instanceof SplashActivity)){
                        DialogHolder.getDialog().showLoginExpireDialog(ActivityStack.getInstance().currentActivity());
                    }
                }
            } catch (Exception e){
                // A body that is not JSON, or that parses to null, ends up here, and the response
                // is still returned.
                e.printStackTrace();
            } finally {
                responseBody.close();
            }

            // The body was consumed above, so hand a fresh copy downstream.
            ResponseBody newResponseBody = ResponseBody.create(responseBody.contentType(), body);
            return response.newBuilder().body(newResponseBody).build();

        } else {
            return chain.proceed(chain.request());
        }
    }
}
