package com.obvador.webcheckout;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class WebCheckoutLayoutIds {

    private WebCheckoutLayoutIds() {
    }

    public static final int webCheckout = R.layout.fragment_web_checkout;
}
