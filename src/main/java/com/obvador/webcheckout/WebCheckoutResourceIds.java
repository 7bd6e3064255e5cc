package com.obvador.webcheckout;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class WebCheckoutResourceIds {

    private WebCheckoutResourceIds() {
    }

    public static final int title = R.string.web_checkout_title;
}
