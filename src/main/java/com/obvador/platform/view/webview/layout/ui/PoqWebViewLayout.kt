package com.obvador.platform.view.webview.layout.ui

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.obvador.app.platform.databinding.showIf
import com.obvador.app.platform.di.PlatformKoinModule
import com.obvador.app.platform.domain.interactor.permissions.RequestLocationPermission
import com.obvador.app.platform.domain.permission.models.Permission
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.presentation.system.SnackBarDisplay
import com.obvador.core.ui.view.screen.ErrorScreen
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.view.webview.R
import com.obvador.platform.view.webview.layout.model.WebHttpMethod
import com.obvador.platform.view.webview.layout.model.WebSettings as WebSettings2
import com.obvador.platform.view.webview.layout.utils.UrlHandler
import com.obvador.platform.view.webview.layout.utils.WebViewInjection
import com.obvador.platform.view.webview.layout.webclients.ChromeClientBase
import com.obvador.platform.view.webview.layout.webclients.WebViewClientBase
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.qualifier.named

@SuppressLint("SetJavaScriptEnabled")
open class PoqWebViewLayout constructor(context: Context, attrs: AttributeSet?) :
    WebViewLayout(context, attrs) {
    /**
     * @underlying_element Return the web view component of this view.
     */
    final override val webView: WebView by lazy {
        findViewById<WebView>(R.id.bubble_web_view)!!
    }

    /**
     * @underlying_element Return the error screen component of this view.
     */
    private val errorScreen: ErrorScreen? by lazy {
        findViewById(R.id.bubble_web_view_error_screen)
    }

    /**
     * @underlying_element Return the progress bar component of this view.
     */
    private val progressBar: ProgressBar? by lazy {
        findViewById(R.id.bubble_web_view_progress_bar)
    }

    /**
     * @underlying_element Return the injector component of JavaScript and CSS within the WebView.
     */
    private val webViewInjector: WebViewInjection by inject()

    /**
     * @underlying_element return the chrome client of this WebView that customize the WebView with poq's functionality.
     */
    override val customWebChromeClient: ChromeClientBase by inject()

    /**
     * @underlying_element Return the web view client of this WebView.
     */
    override val customWebViewClient: WebViewClientBase by inject()

    /**
     * @underlying_element Return the mapper of errors to an error string.
     */
    private val errorToErrorStringMapperFactory: Mapper<String, PoqError> by inject(named(PlatformKoinModule.getMapperClassName()))

    /**
     * @underlying_element Return the snack bar display component of this view.
     */
    private val customSnackBar: SnackBarDisplay by inject()

    /**
     * @underlying_element The request location permission interactor.
     */
    private val requestLocationPermission: RequestLocationPermission by inject()

    /**
     * @underlying_element Return the handler that decides whether a url is handled outside the WebView.
     */
    private val webIntentActionHandler: UrlHandler by inject()

    init {
        // This must run before webView is first read, because its lazy lookup only finds the view
        // once the layout is inflated.
        inflateLayout()
        webView.settings.apply {
            javaScriptEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            // Compatibility mode lets a secure page load some insecure subresources instead of
            // blocking all of them.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            domStorageEnabled = true
            // Append the configured web checkout name to the original user agent string.
            userAgentString = "$userAgentString ${get<String>(named("userAgentWebCheckoutName"))}"
        }
        webView.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
    }

    /**
     * @underlying_element Inflate the layout.
     */
    private fun inflateLayout() {
        LayoutInflater.from(context).inflate(
            context.resources.resolveResourceId(com.obvador.platform.view.webview.R.layout.view_bubble_web_layout),
            this,
            true
        )
    }

    /**
     * @underlying_element Extract the host from the url, keeping the https scheme if the url has it.
     */
    private fun extractHost(url: String): String? {
        return if (url.startsWith("https://")) {
            val baseDomain = Uri.parse(url).host
            "https://$baseDomain"
        } else {
            val baseDomain = Uri.parse(url).host
            baseDomain
        }
    }

    /**
     * @underlying_element Post the body, or an empty body if there is none, to the URL.
     */
    private fun WebView.setPostData(url: String, postBody: String?) {
        // A null body is sent as an empty byte array, so the request is still a POST.
        postUrl(url, postBody?.toByteArray() ?: byteArrayOf())
    }

    /**
     * Applies the method that the widget is using right now.
     * This depends on the method that comes from WebSettings2.
     */
    private fun applyContent(webSettings: WebSettings2) {
        when (webSettings.webHttpMethod) {
            is WebHttpMethod.Get -> loadUrlWithHeaders(webSettings.webHttpMethod, webSettings.url)
            is WebHttpMethod.Post -> webView.setPostData(webSettings.url, webSettings.webHttpMethod.body)
        }
    }

    /**
     * @underlying_element Load the URL, with the headers if there are any.
     */
    private fun loadUrlWithHeaders(
        webHttpMethod: WebHttpMethod.Get,
        url: String
    ) {
        // With no headers the plain loadUrl overload is used.
        webHttpMethod.headers?.let { webView.loadUrl(url, it) } ?: run {
            webView.loadUrl(url)
        }
    }

    /**
     * @underlying_element Set the cookies to the web view.
     */
    private fun setCookies(webSettings: WebSettings2) {
        // This lets pages in this WebView set and send cookies for other domains.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        webSettings.cookies.forEach { cookie ->
            extractHost(webSettings.url)?.let { CookieManager.getInstance().setCookie(it, cookie.rawValue) }
        }
    }

    /**
     * @underlying_element Set the title of the activity.
     */
    private fun setTitle(webSettings: WebSettings2) {
        val fragmentActivity = context.requireFragmentActivity()
        // The title is only set when the host activity is an AppCompatActivity with a support
        // action bar. Otherwise it is left alone.
        if (fragmentActivity is AppCompatActivity && fragmentActivity.supportActionBar != null) {
            if (webSettings.title == null) {
                // With no fixed title, the action bar follows each title the chrome client reports
                // for the loaded page.
                customWebChromeClient.title.observe(context) {
                    fragmentActivity.supportActionBar?.title = it
                }
            } else {
                fragmentActivity.supportActionBar?.title = webSettings.title
            }
        }
    }

    /**
     * @underlying_element Hide the error screen and load the content again when its button is pressed.
     */
    private fun setUpErrorScreen(webSettings: WebSettings2) {
        errorScreen?.setButtonAction {
            errorScreen?.isVisible = false
            // The retry reuses the same settings, so a POST is sent again with the same body.
            applyContent(webSettings)
        }
    }

    /**
     * @underlying_element Set poq's chrome client to webView and observe its title, progress, loading and geolocation requests.
     */
    private fun setWebChromeClient(webSettings: WebSettings2) {
        setTitle(webSettings)
        customWebChromeClient.progress.observe(context) {
            progressBar?.progress = it
        }

        customWebChromeClient.loading.observe(context) {
            // The progress bar is shown only while the chrome client reports that a page is
            // loading.
            progressBar?.showIf(it)
        }

        customWebChromeClient.geolocationRequests.observe(context) { (origin, callback) ->
            requestLocationPermission.requestPermission(context.requireFragmentActivity()).subscribe {
                // The allow flag is true only when the permission result is Permission.Granted,
                // and retain is false, so the WebView does not remember the answer for later
                // requests from the same origin.
                callback(origin, (it is Permission.Granted), false)
            }
        }
        webView.webChromeClient = customWebChromeClient
    }

    /**
     * @underlying_element set poq's web client to webView.
     */
    private fun setWebClient(webSettings: WebSettings2) {
        customWebViewClient.pageUrl.observe(context) {
            with(webSettings) {
                // This runs on every pageUrl emission, so the CSS and JavaScript are injected
                // again on each page, not only on the first one.
                css?.let { cssToApply -> webViewInjector.applyCss(webView, cssToApply) }
                javascript?.let { jsToApply -> webViewInjector.applyJavascript(webView, jsToApply) }
            }
        }
        // SSL errors replace the content with the error screen, while other errors only show a
        // short snackbar over the page.
        customWebViewClient.sslErrors.observe(context) { error ->
            errorScreen?.setTitleText(errorToErrorStringMapperFactory.map(error))
            errorScreen?.isVisible = true
        }
        customWebViewClient.errors.observe(context) {
            customSnackBar.showShortSnackBar(this@PoqWebViewLayout, errorToErrorStringMapperFactory.map(it))
        }
        customWebViewClient.setUrlOverrideListener { url ->
            webIntentActionHandler.handleUrl(context.requireFragmentActivity(), url)
        }
        webView.webViewClient = customWebViewClient
    }

    /**
     * @underlying_element setUp method where the layout is set to display on screen.
     */
    override fun setUp(webSettings: WebSettings2) {
        setWebChromeClient(webSettings)
        setWebClient(webSettings)
        setUpErrorScreen(webSettings)
        // Cookies have to be stored before applyContent, or the first request is sent without
        // them.
        setCookies(webSettings)
        // The load starts last, so the chrome client, web client, error screen and cookies are all
        // in place before the first request goes out.
        applyContent(webSettings)
    }

    private companion object
}
