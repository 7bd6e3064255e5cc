package com.quatato.connectivity.transport;

import com.quatato.ServiceLocator;

/** The SDK's HTTP client's connections. */
public final class OkClientFactory {
    private OkClientFactory() {
    }

    /** Drops the pooled connections, which a change of network leaves dead. */
    public static void flushConnectionsPools() {
        ServiceLocator.getHttpClient().connectionPool().evictAll();
    }
}
