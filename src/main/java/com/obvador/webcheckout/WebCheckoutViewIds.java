package com.obvador.webcheckout;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class WebCheckoutViewIds {

    private WebCheckoutViewIds() {
    }

    public static final int errorScreen = R.id.error_screen;
    public static final int toolbar = R.id.toolbar;
    public static final int webCheckoutView = R.id.webCheckoutView;
    public static final int webViewLayout = R.id.webViewLayout;
}
