/*
 * Stand-in for Alibaba Cloud HttpDNS's HttpDnsService. Instead of asking an HttpDNS server it
 * resolves a host through the Java system property "httpdns.hosts", a comma-separated list of
 * host=IP pairs, e.g.
 *     -Dhttpdns.hosts=chat-server.example=127.0.0.1,media.example=127.0.0.1
 * The property is read on every lookup. A host not listed (or no property) gives null, so the
 * caller falls back to the system DNS.
 */
package com.alibaba.sdk.android.httpdns;

public class HttpDnsService {
    public static final String HOSTS_PROPERTY = "httpdns.hosts";

    private boolean logEnabled;

    HttpDnsService() {
    }

    public void setLogEnabled(boolean enabled) {
        this.logEnabled = enabled;
    }

    public String getIpByHostAsync(String host) {
        String hosts = System.getProperty(HOSTS_PROPERTY, "");
        for (String pair : hosts.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).trim().equalsIgnoreCase(host)) {
                String ip = pair.substring(eq + 1).trim();
                return ip.isEmpty() ? null : ip;
            }
        }
        return null;
    }
}
