/*
 * Sets up a WebView with fixed settings, routes its page, progress, title, console, geolocation,
 * auth and certificate events to a WebViewListener, and then starts one load of the configured
 * URL. Callers build the controller with the listener, target, view and progress bar, and then
 * call configure once; the controller holds no other public entry point. Progress and errors also
 * drive the progress bar directly. The load is either a POST with a body or a GET, and only the
 * GET can carry extra headers.
 */
package com.obvador.app.platform.util.webview;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.obvador.app.platform.domain.order.models.Header;
import com.obvador.app.platform.StringIds;
import com.obvador.app.platform.view.base.BaseActivity;
import com.obvador.platform.core.ui.ContextExtensionsKt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This is a controller class used to configure and handle(list) all the @{@link WebView} events
 * <p>
 */
public final class WebViewController {
    private final WebViewListener listener;
    private final String url;
    private final String method;
    private final String postData;
    private final WebView webView;
    private final ProgressBar progressBar;
    private List<Header> headers;

    /**
     * Leaves method, postData and headers null, so configure performs a plain GET with no extra
     * headers.
     */
    public WebViewController(WebViewListener listener, String url, WebView webView, ProgressBar progressBar) {
        this(listener, url, null, null, webView, progressBar);
    }

    public WebViewController(WebViewListener listener,
                             String url,
                             String method,
                             String postData,
                             WebView webView,
                             ProgressBar progressBar) {
        // Passes null headers, so only a POST body or a plain GET can result from this form.
        this(listener, url, method, postData, webView, progressBar, null);
    }

    public WebViewController(WebViewListener listener,
                             String url,
                             String method,
                             String postData,
                             WebView webView,
                             ProgressBar progressBar,
                             List<Header> headers) {
        this.listener = listener;
        this.url = url;
        this.method = method;
        this.postData = postData;
        this.webView = webView;
        this.progressBar = progressBar;
        this.headers = headers;
    }

    /**
     * Callers must check hasHeaders first, because a null list would fail in the loop; a header
     * name that appears twice keeps only its last value.
     */
    private Map<String, String> buildHeaderMap() {
        Map<String, String> headerMap = new HashMap<>();
        for (Header header : headers) {
            headerMap.put(header.getName(), header.getValue());
        }
        return headerMap;
    }

    /**
     * Turns the primary SSL error code into a readable message and then cancels the load, so the
     * page never proceeds past a certificate error even when no dialog appears.
     */
    private void handleSslError(WebView view, SslErrorHandler handler, SslError error) {
        String message;
        switch (error.getPrimaryError()) {
            case SslError.SSL_DATE_INVALID:
                message = "The certificate date is invalid";
                break;
            case SslError.SSL_EXPIRED:
                message = "The certificate has expired";
                break;
            case SslError.SSL_IDMISMATCH:
                message = "The certificate Hostname mismatch";
                break;
            case SslError.SSL_INVALID:
                message = "The certificate is invalid";
                break;
            case SslError.SSL_NOTYETVALID:
                message = "The certificate is not yet valid";
                break;
            case SslError.SSL_UNTRUSTED:
                message = "The certificate authority is not trusted";
                break;
            default:
                message = "Unknown certificate issue";
                break;
        }

        // Cancelling comes before the dialog, so the dialog only informs the user, and its cancel
        // button merely reports the choice to the listener.
        handler.cancel();

        //noinspection ConstantConditions
        if (!ContextExtensionsKt.requireFragmentActivity(view.getContext()).isDestroyed()) {

            // Only shown while the activity resolved from the view's context is not destroyed,
            // because showing a dialog on a destroyed activity would throw.
            new AlertDialog.Builder(view.getContext())
                    .setTitle("SSL Certificate Error")
                    .setMessage(message)
                    .setNegativeButton(StringIds.cancelLabel, (dialog, which) -> listener.onSslErrorCancelled())
                    .create()
                    .show();
        }
    }

    private boolean hasHeaders() {
        return headers != null && !headers.isEmpty();
    }

    private void loadRequest() {
        // The match is exact and case-sensitive, so "post" or a null method falls through to the
        // GET path; the configured headers are not sent with a POST.
        if ("POST".equals(method)) {
            // A null postData posts with a null body instead of an empty array.
            webView.postUrl(url, postData != null ? postData.getBytes() : null);
        } else {
            loadUrl();
        }
    }

    private void loadUrl() {
        if (hasHeaders()) {
            webView.loadUrl(url, buildHeaderMap());
        } else {
            webView.loadUrl(url);
        }
    }

    private void setupChromeClient() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Log.d("", "onConsoleMessage: " + consoleMessage.message() + " -- From line "
                        + consoleMessage.lineNumber() + " of "
                        + consoleMessage.sourceId());
                // Returning true marks the console message as handled after it is logged.
                return true;
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                listener.onGeolocationPermissionRequest(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // Values from 0 to 99 show the bar at that value, while 100 (load complete) or a
                // negative value hides it; for example 42 shows 42 and 100 hides it.
                if (newProgress >= 0 && newProgress < 100) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                } else {
                    progressBar.setVisibility(View.GONE);
                }

                // The listener gets every progress value, whatever the bar does with it.
                listener.onProgress(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                listener.onReceivedTitle(view, title);
            }
        });
    }

    private void setupWebViewClient() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                listener.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                listener.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                progressBar.setVisibility(View.GONE);

                // The view's context must be a BaseActivity, otherwise this cast throws; the error
                // itself goes to the user as a short snackbar, not to the listener.
                BaseActivity activity = (BaseActivity) view.getContext();
                activity.systemNotifier.showShortSnackBar(view, view.getResources().getString(StringIds.pageLoadError), null);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                // The resource credentials are sent only to the host of the configured URL.
                if (host == null || !host.equalsIgnoreCase(Uri.parse(url).getHost())) {
                    handler.cancel();
                    return;
                }
                // Answers with the fixed username and password string resources; url here is the
                // controller's field, because this callback has no url parameter.
                handler.proceed(
                        view.getResources().getString(StringIds.httpAuthUsername),
                        view.getResources().getString(StringIds.httpAuthPassword)
                );
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Hides the bar first, since an SSL failure stops progress updates before they
                // reach 100.
                progressBar.setVisibility(View.GONE);

                handleSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // url here is the parameter for the new navigation, which hides the controller's
                // field; the listener's boolean decides whether the WebView skips loading it.
                return listener.shouldOverrideUrl(view, url);
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void configure() {
        // JavaScript and DOM storage are enabled for the loaded pages, and mixed content follows
        // the compatibility mode.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.getSettings().setDomStorageEnabled(true);
        // Third-party cookies are accepted for this WebView only.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // Adds a suffix to the default user agent, made by filling the format resource with the
        // app name and app version.
        webView.getSettings().setUserAgentString(
                webView.getSettings().getUserAgentString() + " " +
                        String.format(
                                webView.getResources().getString(StringIds.userAgentFormat),
                                webView.getResources().getString(StringIds.appName),
                                webView.getResources().getString(StringIds.appVersion)
                        )
        );

        // Both clients are attached before the load starts, so the listener and progress bar see
        // events from the very first page.
        setupChromeClient();
        setupWebViewClient();
        loadRequest();
    }

    /**
     * Every callback is forwarded from the WebView clients above, so the implementer decides
     * navigation overrides and geolocation answers, and must call back on the geolocation callback
     * itself.
     */
    public interface WebViewListener {
        boolean shouldOverrideUrl(WebView view, String url);

        void onProgress(WebView view, int newProgress);

        void onReceivedTitle(WebView view, String title);

        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onPageFinished(WebView view, String url);

        /**
         * Called only when the user presses cancel in the certificate error dialog.
         */
        void onSslErrorCancelled();

        void onGeolocationPermissionRequest(String origin, GeolocationPermissions.Callback callback);
    }
}
