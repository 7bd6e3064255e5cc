package com.obvador.cart;

/**
 * Integer id constants.
 */
public class CartValues {

    /**
     * Zero value.
     */
    public static final int ZERO_VALUE = 0;

    /**
     * Four Value.
     */

    public static final int FOUR_VALUE = 4;

    /**
     * Eleven Value.
     */

    public static final int ELEVEN_VALUE = 11;
}
