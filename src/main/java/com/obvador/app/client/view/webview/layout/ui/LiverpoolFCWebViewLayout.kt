/*
 * A WebView container view that inflates its own layout (web view, optional error screen, optional
 * progress bar) and configures the browser in its constructor; it gets its collaborators from Koin
 * lazily, on first use. Calling setUp connects the chrome client's title, progress, loading and
 * geolocation streams to the UI. It also connects the web client's page, SSL-error, error and
 * URL-override events to CSS/JS injection, the error screen, a snackbar and a URL handler. It then
 * sets the cookies and loads the configured GET or POST request. Construction must finish, so the
 * layout is inflated, before any view lookup or setUp call.
 */
package com.obvador.app.client.view.webview.layout.ui

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.obvador.app.platform.databinding.setVisible
import com.obvador.app.platform.di.PlatformKoinModule
import com.obvador.app.platform.domain.interactor.permissions.RequestLocationPermission
import com.obvador.app.platform.domain.permission.models.Permission
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.presentation.system.SnackBarDisplay
import com.obvador.core.ui.view.screen.ErrorScreen
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.view.webview.layout.model.CssSource
import com.obvador.platform.view.webview.layout.model.JsSource
import com.obvador.platform.view.webview.layout.model.WebHttpMethod
import com.obvador.platform.view.webview.layout.model.WebSettings as WebSettings2
import com.obvador.platform.view.webview.layout.ui.WebViewLayout
import com.obvador.platform.view.webview.layout.utils.UrlHandler
import com.obvador.platform.view.webview.layout.utils.WebViewInjection
import com.obvador.platform.view.webview.layout.webclients.ChromeClientBase
import com.obvador.platform.view.webview.layout.webclients.WebViewClientBase
import com.store.liverpoolfc.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.qualifier.named

/**
 * The lint suppression covers the init block, which turns JavaScript on for the web view.
 */
@SuppressLint("SetJavaScriptEnabled")
open class LiverpoolFCWebViewLayout(
    context: Context,
    attr: AttributeSet?
) : WebViewLayout(context, attr), KoinComponent {

    /**
     * The lazy is only evaluated in init, after inflateLayout has added the children; the !!
     * throws if the inflated layout has no R.id.webView.
     */
    private val webViewLazy: Lazy<WebView> = lazy { findViewById<WebView>(R.id.webView)!! }

    /**
     * Nullable because the layout may leave this view out; every use goes through a safe call, so
     * a missing error screen just skips error display.
     */
    private val errorScreenLazy: Lazy<ErrorScreen?> = lazy { findViewById(R.id.errorScreen) }

    private val progressBarLazy: Lazy<ProgressBar?> = lazy { findViewById(R.id.progressBar) }

    /**
     * Koin's inject defers resolution until the first read of value, so nothing is looked up while
     * the view is constructed unless init touches it.
     */
    private val webViewInjectorLazy: Lazy<WebViewInjection> =
        inject<WebViewInjection>()

    private val webChromeClientLazy: Lazy<ChromeClientBase> =
        inject<ChromeClientBase>()

    private val webViewClientLazy: Lazy<WebViewClientBase> =
        inject<WebViewClientBase>()

    /**
     * Resolved under the platform mapper qualifier; its map output is the text shown on the error
     * screen and in the snackbar.
     */
    private val errorToErrorStringMapperFactory: Lazy<Mapper<String, PoqError>> =
        inject<Mapper<String, PoqError>>(
            qualifier = named(PlatformKoinModule.mapperClassName)
        )

    private val snackBarLazy: Lazy<SnackBarDisplay> =
        inject<SnackBarDisplay>()

    private val locationPermissionLazy: Lazy<RequestLocationPermission> =
        inject<RequestLocationPermission>()

    private val intentHandlerLazy: Lazy<UrlHandler> =
        inject<UrlHandler>()

    override val customWebChromeClient: ChromeClientBase
        get() = webChromeClientLazy.value

    override val customWebViewClient: WebViewClientBase
        get() = webViewClientLazy.value

    /**
     * Final, and read in init during construction, so it always resolves to the web view from the
     * inflated layout.
     */
    final override val webView: WebView
        get() = webViewLazy.value

    private val customSnackBar: SnackBarDisplay
        get() = snackBarLazy.value

    private val errorScreen: ErrorScreen?
        get() = errorScreenLazy.value

    private val errorMapper
        get() = errorToErrorStringMapperFactory.value

    private val progressBar: ProgressBar?
        get() = progressBarLazy.value

    private val requestLocationPermission
        get() = locationPermissionLazy.value

    private val webIntentActionHandler: UrlHandler
        get() = intentHandlerLazy.value

    private val webViewInjector: WebViewInjection
        get() = webViewInjectorLazy.value

    private fun resolveHost(url: String): String? {
        return if (url.startsWith("https://")) {
            "https://" + Uri.parse(url).host
        } else {
            Uri.parse(url).host
        }
    }

    private fun inflateLayout() {
        // The resolved id is inflated with attachToRoot true, so the children become children of
        // this view and findViewById on this view can find them.
        val layoutId = context.resources.resolveResourceId(
            R.layout.poqWebViewLayout
        )
        LayoutInflater.from(context).inflate(
            layoutId,
            this,
            true
        )
    }

    private fun loadRequest(webViewSettings: WebSettings2) {
        when (webViewSettings.webHttpMethod) {
            is WebHttpMethod.Get -> {
                // The smart cast does not apply to a property of another object, so the method is
                // cast explicitly after the type check.
                loadGetRequest(webViewSettings.webHttpMethod as WebHttpMethod.Get, webViewSettings.url)
            }
            is WebHttpMethod.Post -> {
                postRequest(webViewSettings.webHttpMethod as WebHttpMethod.Post, webViewSettings.url)
            }
        }
    }

    private fun loadGetRequest(webGetMethod: WebHttpMethod.Get, url: String) {
        val headers = webGetMethod.headers
        // Without headers the plain loadUrl overload is used, not one with an empty map.
        if (headers != null) {
            webView.loadUrl(
                url,
                headers
            )
        } else {
            webView.loadUrl(
                url
            )
        }
    }

    private fun postRequest(webViewHttpMethod: WebHttpMethod.Post, url: String) {
        webView.postUrl(
            url,
            webViewHttpMethod.body?.toByteArray() ?: byteArrayOf()
        )
    }

    private fun setCookies(
        webViewSettings: WebSettings2
    ) {
        // Third-party cookies are allowed for this web view even when the settings carry no
        // cookies.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        // Each raw cookie string is stored against the host of the page URL; if that host is null
        // the cookie is dropped silently, and an empty list sets nothing.
        webViewSettings.cookies.forEach { cookieKeyValue ->
            val host = resolveHost(webViewSettings.url)
            host?.let {
                CookieManager.getInstance().setCookie(
                    host,
                    cookieKeyValue.rawValue
                )
            }
        }
    }

    private fun setTitle(webViewSettings: WebSettings2) {
        val activity = context.requireFragmentActivity()
        if (activity is AppCompatActivity) {
            // With no action bar the title is neither set nor observed.
            if (activity.supportActionBar == null) {
                return
            }
            // A null title makes the action bar follow the page title reported by the chrome
            // client; a given title stays fixed.
            if (webViewSettings.title == null) {
                customWebChromeClient.title.observe(
                    context
                ) { title: String ->
                    activity.supportActionBar?.title =
                        title
                }
            } else {
                activity.supportActionBar?.title = webViewSettings.title
            }
        }
    }

    private fun setUpErrorScreen(webViewSettings: WebSettings2) {
        // The retry hides the error screen first, then reloads with the same settings captured
        // here, so it repeats the original method, headers or body.
        errorScreen?.setButtonAction {
            errorScreen?.visibility = View.GONE
            loadRequest(webViewSettings)
        }
    }

    private fun setWebChromeClient(webViewSettings: WebSettings2) {
        setTitle(webViewSettings)
        customWebChromeClient.progress.observe(
            context
        ) { progress: Int -> progressBar?.setProgress(progress) }
        customWebChromeClient.loading.observe(
            context
        ) { isLoading: Boolean -> progressBar?.setVisible(isLoading) }
        // Each request pairs an origin with its callback; the callback gets the origin, whether
        // the runtime permission was granted, and false for retain, so the web view does not
        // remember the answer.
        customWebChromeClient.geolocationRequests.observe(
            context
        ) { callback: Pair<String, GeolocationPermissions.Callback> ->
            requestLocationPermission.requestPermission(
                context.requireFragmentActivity()
            ).subscribe { permission ->
                callback.second.invoke(callback.first, permission is Permission.Granted, false)
            }
        }
        // The client is attached only after its streams are observed, so events from the first
        // load reach the observers.
        webView.webChromeClient = customWebChromeClient
    }

    private fun setWebClient(webViewSettings: WebSettings2) {
        customWebViewClient.pageUrl.observe(
            context
        ) {
            // The injection runs on every pageUrl emission, so the CSS and JavaScript are applied
            // again on each page reached, not only the first.
            webViewSettings.css?.let { cssSource: CssSource ->
                webViewInjector.applyCss(
                    webView,
                    cssSource
                )
            }
            webViewSettings.javascript?.let { javascriptSource: JsSource ->
                webViewInjector.applyJavascript(
                    webView,
                    javascriptSource
                )
            }
        }
        // SSL errors cover the page with the error screen and its retry button, while other errors
        // only show a short snackbar anchored to this view.
        customWebViewClient.sslErrors.observe(
            context
        ) {
            errorScreen?.setTitleText(errorMapper.map(it))
            errorScreen?.visibility = View.VISIBLE
        }
        customWebViewClient.errors.observe(
            context
        ) { customSnackBar.showShortSnackBar(this@LiverpoolFCWebViewLayout, errorMapper.map(it)) }
        customWebViewClient.setUrlOverrideListener { url ->
            webIntentActionHandler.handleUrl(context.requireFragmentActivity(), url)
        }
        webView.webViewClient = customWebViewClient
    }

    /**
     * Clients, error screen and cookies are all set before loadRequest, so the first request
     * carries the cookies and its events are handled.
     */
    override fun setUp(
        webSettings: WebSettings2
    ) {
        setWebChromeClient(webSettings)
        setWebClient(webSettings)
        setUpErrorScreen(webSettings)
        setCookies(webSettings)
        loadRequest(webSettings)
    }

    init {
        // This must come first: the webView getter resolves its lazy lookup here, and the !! would
        // throw before inflation.
        inflateLayout()
        val webSettings: WebSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webSettings.domStorageEnabled = true
        // The result is "<default agent> <Koin string> <suffix>/<version>"; Koin's get throws if
        // no string is bound under that qualifier.
        webSettings.userAgentString =
            "${webView.settings.userAgentString} " +
                "${
                    get<String>(
                        qualifier = named("userAgentWebCheckoutName")
                    )
                } ${context.getString(R.string.web_user_agent_suffix)}/${context.getString(R.string.platform_version)}"
        webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
    }

    /**
     * The bodies that the AspectJ closures (WebViewUrlCall, LoadUrlWithHeaders, WebViewClientSetter)
     * run: the WebView call each one stands for.
     */
    companion object {
        @JvmStatic
        fun loadUrlAroundBody(layout: LiverpoolFCWebViewLayout, webView: WebView?, url: String?) {
            // A null url or web view makes this a no-op.
            url?.let { webView?.loadUrl(it) }
        }

        @JvmStatic
        fun loadUrlWithHeadersAroundBody(
            layout: LiverpoolFCWebViewLayout,
            webView: WebView?,
            url: String?,
            headers: Map<String?, String?>?
        ) {
            // Null headers become an empty map, and null keys or values become empty strings; if
            // both a null key and an empty key are present, associate keeps only the later entry.
            url?.let { webView?.loadUrl(it, headers.orEmpty().entries.associate { (k, v) -> k.orEmpty() to v.orEmpty() }) }
        }

        @JvmStatic
        fun setWebViewClientAroundBody(layout: LiverpoolFCWebViewLayout, webView: WebView?, client: WebViewClient?) {
            // A null client leaves the web view's current client in place.
            client?.let { webView?.webViewClient = it }
        }
    }
}
