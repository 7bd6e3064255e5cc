/*
 * Turns the current authentication into web view settings for a URL and title, then publishes them
 * through layoutState. Guests get the settings at once with no cookies. Named users first wait for
 * cookie results from the checkout contract, with loading shown meanwhile, and a cookie failure is
 * published as an error event. The CSS and JS URLs are built from templates filled with the
 * country id and user id. The initialized flag is set when showLayout starts and cleared when
 * cookies fail.
 */
package com.obvador.app.client.view.webview.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.app.client.view.checkout.webcheckout.viewmodel.WebCheckoutContract
import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.app.platform.domain.models.dto.Authentication
import com.obvador.core.presentation.livedata.SingleEventLiveData
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.model.Cookie
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.model.UserId
import com.obvador.platform.view.webview.layout.model.CssSource
import com.obvador.platform.view.webview.layout.model.JsSource
import com.obvador.platform.view.webview.layout.model.WebHttpMethod
import com.obvador.platform.view.webview.layout.model.WebSettings
import com.obvador.platform.view.webview.screen.viewmodel.WebViewModel
import io.reactivex.rxkotlin.addTo

/**
 * Layout ViewModel.
 */
class WebLayoutViewModel(
    private val getAuthentication: GetAuthenticationInfo,
    private val webCookiesViewModel: WebCheckoutContract,
    private val cssUrl: String,
    private val jsUrl: String
) : DisposableViewModel(), WebViewModel {

    private val loadingState: MutableLiveData<Boolean> = MutableLiveData(false)
    private val errorEvents: SingleEventLiveData<PoqError> = SingleEventLiveData()
    private val layoutState: MutableLiveData<WebSettings> = MutableLiveData()
    /**
     * Lets callers ask whether showLayout has already run without a later cookie failure.
     */
    private var initialized: Boolean = false

    override fun getLoading() = loadingState

    override fun getError(): SingleEventLiveData<PoqError> = errorEvents

    override fun getLayoutState(): MutableLiveData<WebSettings> = layoutState

    fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
    }

    override fun showLayout(url: String, title: String?) {
        // Set before the work starts, so a second call made while cookies are still pending still
        // sees true.
        setInitialized(true)
        val authenticationInfo = getAuthentication()
        // Only these two user kinds are handled; any other kind leaves the layout unchanged.
        when (authenticationInfo.user) {
            is UserId.UserIdBase -> showGuestLayout(authenticationInfo, url, title)
            is UserId.NamedUserId -> handleLoggedInUser(authenticationInfo, url, title)
        }
    }

    override fun isInitialized(): Boolean = initialized

    private fun handleLoggedInUser(authenticationInfo: Authentication, url: String, title: String?) {
        // setValue is used here because showLayout runs on the caller's thread; the subscriber
        // below uses postValue since results may arrive on another thread.
        loadingState.setValue(true)
        // Each call adds another subscription, and all of them are disposed together with the view
        // model.
        webCookiesViewModel.cookieResults.subscribe { result: PoqResult<List<Cookie>, PoqError> ->
            loadingState.postValue(false)
            if (result is PoqResult.Success) {
                showLayoutWithItems(authenticationInfo, url, title, result.value)
            } else if (result is PoqResult.Failure) {
                handleAuthError(result.error)
            }
        }.addTo(disposables)
    }

    private fun showLayoutWithItems(
        authenticationInfo: Authentication,
        url: String,
        title: String?,
        cookies: List<Cookie>
    ) {
        // Each template is filled in order with the country id and then the user id, so a template
        // "%s-%s.css" with country "gb" and user "42" becomes "gb-42.css".
        layoutState.postValue(
            WebSettings(
                url = url,
                webHttpMethod = WebHttpMethod.Get(null),
                title = title,
                css = CssSource.Url(
                    url = cssUrl
                        .format(
                            authenticationInfo.countryConfig.id,
                            authenticationInfo.user.poqUserId
                        )
                ),
                javascript = JsSource.Url(
                    url = jsUrl.format(
                        authenticationInfo.countryConfig.id,
                        authenticationInfo.user.poqUserId
                    )
                ),
                cookies = cookies
            )
        )
    }

    private fun showGuestLayout(authenticationInfo: Authentication, url: String, title: String?) {
        // Same settings as the logged-in path but with no cookies, set synchronously.
        layoutState.setValue(
            WebSettings(
                url = url,
                webHttpMethod = WebHttpMethod.Get(null),
                title = title,
                css = CssSource.Url(
                    cssUrl.format(
                        authenticationInfo.countryConfig.id,
                        authenticationInfo.user.poqUserId
                    )
                ),
                javascript = JsSource.Url(
                    jsUrl.format(
                        authenticationInfo.countryConfig.id,
                        authenticationInfo.user.poqUserId
                    )
                ),
                cookies = emptyList()
            )
        )
    }

    private fun handleAuthError(error: PoqError) {
        // Posting the error and clearing the flag lets the screen show the failure and report that
        // the layout is not initialized.
        errorEvents.postValue(error)
        setInitialized(false)
    }
}
