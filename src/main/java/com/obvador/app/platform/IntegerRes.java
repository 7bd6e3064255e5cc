package com.obvador.app.platform;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class IntegerRes {

    private IntegerRes() {
    }

    public static final int phoneNumberLength = R.integer.phone_number_length;
}
