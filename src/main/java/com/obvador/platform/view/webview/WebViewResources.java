package com.obvador.platform.view.webview;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class WebViewResources {

    private WebViewResources() {
    }

    public static final int actionNo = R.string.action_no;
    public static final int actionYes = R.string.action_yes;
    public static final int confirmationPhoneCall = R.string.confirmation_phone_call;
}
