/*
 * Stand-in for Alibaba Cloud HttpDNS (com.alibaba.sdk.android.httpdns.HttpDns): hands out the
 * resolving service. No HttpDNS server is asked here; see HttpDnsService for the setting it reads.
 */
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

public class HttpDns {
    private static HttpDnsService service;

    public static synchronized HttpDnsService getService(Context context, String accountId) {
        if (service == null) {
            service = new HttpDnsService();
        }
        return service;
    }
}
