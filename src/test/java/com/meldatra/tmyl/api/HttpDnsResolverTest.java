/*
 * Checks HttpDnsResolver using the httpdns.hosts property, which maps a host to an address in the
 * form host=address. The resolver returns that address for a mapped host. A host not in the map
 * resolves through the system, here localhost to a loopback address. The property is saved when
 * the test is built and put back after it.
 */
package com.meldatra.tmyl.api;

import java.net.InetAddress;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A host the HttpDNS service knows resolves to its address; any other host goes to the system DNS. */
@RunWith(RobolectricTestRunner.class)
public class HttpDnsResolverTest {
    /**
     * The property as it was before the test, with an empty default, so restore has something to
     * put back.
     */
    private final String hosts = System.getProperty("httpdns.hosts", "");

    @After
    public void restore() {
        System.setProperty("httpdns.hosts", hosts);
    }

    @Test
    public void aKnownHostResolvesToItsAddressOthersToTheSystemDns() throws Exception {
        // Set before the resolver is obtained, so the lookup sees this mapping.
        System.setProperty("httpdns.hosts", "media.example=127.0.0.2");
        HttpDnsResolver resolver = HttpDnsResolver.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(Collections.singletonList(InetAddress.getByName("127.0.0.2")), resolver.lookup("media.example"));
        // localhost is not mapped, so a loopback answer shows the system path was taken.
        assertTrue(resolver.lookup("localhost").get(0).isLoopbackAddress());
    }
}
