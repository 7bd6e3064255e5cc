package com.obvador.platform.view.webview;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class WebViewIds {

    private WebViewIds() {
    }

    public static final int errorScreen = R.id.errorScreen;
    public static final int progressBar = R.id.progressBar;
    public static final int webView = R.id.webView;
}
