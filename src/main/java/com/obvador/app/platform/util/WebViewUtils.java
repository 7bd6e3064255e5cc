package com.obvador.app.platform.util;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.obvador.platform.view.webview.layout.model.CssSource;
import com.obvador.platform.view.webview.layout.model.JsSource;
import com.obvador.platform.view.webview.layout.utils.WebViewInjector;

/**
 * Adds scripts and styles to the page a web view shows, through {@link WebViewInjector}.
 * The last argument of each method is not read.
 */
public final class WebViewUtils {

    private static final WebViewInjector INJECTOR = new WebViewInjector();

    private WebViewUtils() {
    }

    public static void injectScript(@NonNull WebView webView, @NonNull String scriptUrl, int flags) {
        INJECTOR.applyJavascript(webView, new JsSource.Url(scriptUrl));
    }

    public static void injectStyle(@NonNull WebView webView, @NonNull String styleUrl, int flags) {
        INJECTOR.applyCss(webView, new CssSource.Url(styleUrl));
    }

    public static void injectCss(@NonNull WebView webView, @NonNull String css, int flags) {
        INJECTOR.applyCss(webView, new CssSource.Value(css));
    }
}
