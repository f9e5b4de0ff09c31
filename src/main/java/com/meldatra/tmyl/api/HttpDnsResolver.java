/*
 * Resolves host names for OkHttp through the Alibaba HttpDns service and falls back to the system
 * resolver when that service has no address. One shared instance is created from the first context
 * passed in.
 */
package com.meldatra.tmyl.api;

import android.content.Context;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public class HttpDnsResolver implements Dns {

    private static HttpDnsResolver instance;

    HttpDnsService httpDnsService;

    private HttpDnsResolver(Context ctx) {
        // 请替换为控制台申请的 accountID
        httpDnsService = HttpDns.getService(ctx, "YOUR_HTTPDNS_ACCOUNT_ID");
        // 开启 HttpDns 日志输出
        httpDnsService.setLogEnabled(true);
    }

    /**
     * A later call with a different context still returns the instance built from the first
     * context.
     */
    public static HttpDnsResolver getInstance(Context ctx) {
        if (null == instance) {
            instance = new HttpDnsResolver(ctx);
        }
        return instance;
    }


    @Override
    public List<InetAddress> lookup(String s) throws UnknownHostException {
        // The async call does not wait for a lookup, so it can return null when no address is
        // ready yet; the else branch covers that case.
        String ip = httpDnsService.getIpByHostAsync(s);
        if (ip != null) {
            // Because the input is an IP literal, getAllByName parses it instead of doing another
            // DNS query.
            return Arrays.asList(InetAddress.getAllByName(ip));
        } else {
            // 未解析到时使用系统默认 DNS
            return Dns.SYSTEM.lookup(s);
        }
    }
}
