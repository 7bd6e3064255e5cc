/*
 * Shows a page fetched by id as HTML inside a WebView. setPageId asks the use case for the page,
 * takes the first result and, on success, installs a client and loads the page body. The view
 * starts gone and transparent with JavaScript enabled, and becomes visible only when loading
 * finishes, after optional CSS from cloud settings is injected. The client hands every link the
 * user follows to the deep link navigator instead of loading it here. Fetch subscriptions live in
 * a composite disposable that destroy disposes.
 */
package com.obvador.app.platform.view.account

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.obvador.app.platform.R
import com.obvador.app.platform.domain.analytics.v1.user.UserTracker
import com.obvador.app.platform.domain.interactor.page.GetPage
import com.obvador.app.platform.domain.models.StringUtils
import com.obvador.app.platform.domain.page.models.Page
import com.obvador.app.platform.model.PoqAppCloudSettings
import com.obvador.app.platform.util.WebViewUtils
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.view.content.links.navigator.DeepLinkNavigator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

class MyAccountPageWebView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr), KoinComponent {

    private val getPageUseCase by lazy { get<GetPage>() }

    private val compositeDisposable = CompositeDisposable()

    /**
     * The cast requires this view's context to be an AppCompatActivity. Because of lazy, a wrong
     * context fails only on the first link click.
     */
    private val linksNavigator by lazy { get<DeepLinkNavigator> { parametersOf(context as AppCompatActivity) } }

    private fun setupWebView(page: Page) {
        webViewClient = object : WebViewClient() {

            @Suppress("OverridingDeprecatedMember")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Returning true below stops the WebView from loading the URL itself, so the page
                // stays put while the navigator opens the link with the configured default
                // language.
                linksNavigator.navigate(context, DeepLink.WebLinkDeepLink(url, PoqAppCloudSettings.getInstance().getString(R.string.config_variants_default_lang)))
                // A plain case-sensitive substring test, so any URL that contains "signup"
                // anywhere is tracked as a profile link click.
                if (url.contains("signup")) {
                    get<UserTracker>().trackProfileLinkClick(url)
                }
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                val cssStyle = PoqAppCloudSettings.getInstance().getString(R.string.mobileCSS)
                // Injection is skipped when no CSS is configured; the page is then shown unstyled.
                if (!StringUtils.isEmpty(cssStyle)) {
                    WebViewUtils.injectCss(this@MyAccountPageWebView, cssStyle, 2)
                }
                super.onPageFinished(view, url)
                // The view stays hidden until load completes, so no blank or unstyled content
                // flashes first.
                visibility = View.VISIBLE
            }
        }
        // No base URL is given, so relative links in the body have nothing to resolve against.
        loadDataWithBaseURL(null, page.body, "text/html; charset=utf-8", "utf8", null)
    }

    override fun destroy() {
        super.destroy()
        // Disposing drops a fetch still in flight, so setupWebView is not called on a destroyed
        // view.
        compositeDisposable.dispose()
    }

    fun setPageId(pageId: Int) {
        // Only the first emission is used. A failed result leaves the view hidden, and calling
        // again adds another subscription.
        getPageUseCase.fetchPage(pageId, false)
                .take(1)
                .subscribe { repositoryModel ->
                    if (repositoryModel.isSuccess) {
                        setupWebView(repositoryModel.data)
                    }
                }
                .addTo(compositeDisposable)
    }

    init {
        // GONE, so the view takes no layout space until a page finishes loading.
        visibility = HIDDEN_VISIBILITY
        setBackgroundColor(Color.TRANSPARENT)
        settings.javaScriptEnabled = true
    }

    private companion object {
        /**
         * Hidden view visibility value
         */
        private const val HIDDEN_VISIBILITY = View.GONE
    }
}
