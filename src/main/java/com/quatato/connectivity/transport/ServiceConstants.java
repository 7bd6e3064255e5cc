package com.quatato.connectivity.transport;

import java.util.concurrent.TimeUnit;

/** Constants of the SDK's HTTP clients. */
public final class ServiceConstants {
    public static final TimeUnit TIME_UNIT = TimeUnit.SECONDS;

    private ServiceConstants() {
    }
}
