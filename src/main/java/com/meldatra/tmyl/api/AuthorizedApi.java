/*
 * Adds an Authorization header carrying the stored token, plus an Accept-Language header, to
 * requests built through the ServerCodeInterceptor hook; setToken must run before requests are
 * made.
 */
package com.meldatra.tmyl.api;

import android.content.Context;
import android.text.TextUtils;

import com.comm.lib.util.LanguageUtil;

import okhttp3.Request;

public class AuthorizedApi extends ServerCodeInterceptor {

    private String token;

    public AuthorizedApi(Context ctx) {
        super(ctx);
    }

    @Override
    protected void addAuthHeaders(Request.Builder builder) {
        // Accept-Language is added only with the token, so a null or empty token sends neither
        // header.
        if (!TextUtils.isEmpty(token)) {
            builder.addHeader("Authorization", token)
                    .addHeader("Accept-Language", LanguageUtil.getAcceptLanguage());
        }
    }

    public void setToken(String token) {
        this.token = token;
    }
}
