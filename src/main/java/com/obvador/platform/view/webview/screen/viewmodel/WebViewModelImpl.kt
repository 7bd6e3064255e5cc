/*
 * Builds the WebSettings a web screen loads and publishes them, with loading and error signals,
 * through LiveData. showLayout reads the current authentication first: a user that is not a
 * NamedUserId gets settings at once with no cookies, while for a named user the cookies come from
 * GetAccountItems and the settings follow when they arrive. Either way, settings fills the CSS and
 * JavaScript URLs from the country config id and the user id.
 */
package com.obvador.platform.view.webview.screen.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.app.platform.domain.models.dto.Authentication
import com.obvador.core.presentation.livedata.SingleEventLiveData
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.component.account.domain.interactor.GetAccountItems
import com.obvador.platform.model.Cookie
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.model.UserId
import com.obvador.platform.view.webview.layout.model.CssSource
import com.obvador.platform.view.webview.layout.model.JsSource
import com.obvador.platform.view.webview.layout.model.WebHttpMethod
import com.obvador.platform.view.webview.layout.model.WebSettings
import io.reactivex.rxkotlin.addTo

/**
 * Loads a web page: as it is for a guest, with the account's session cookies for a signed-in
 * user. [cssUrl] and [jsUrl] take the app id and the user id.
 */
class WebViewModelImpl(
    private val authenticationInfoInteractor: GetAuthenticationInfo,
    private val accountItemsInteractor: GetAccountItems,
    private val cssUrl: String,
    private val jsUrl: String
) : DisposableViewModel(), WebViewModel {

    private val loading = MutableLiveData(false)
    private val error = SingleEventLiveData<PoqError>()
    private val layoutState = MutableLiveData<WebSettings>()
    /**
     * Set as soon as showLayout starts and cleared again when the cookie fetch fails, so
     * isInitialized is false after a failure.
     */
    private var initialized = false

    override fun getLoading() = loading

    override fun getError() = error

    override fun getLayoutState() = layoutState

    override fun isInitialized() = initialized

    override fun showLayout(url: String, title: String?) {
        initialized = true
        val authentication = authenticationInfoInteractor()
        // Only a named user has account cookies to fetch; any other user type takes this
        // synchronous path.
        if (authentication.user !is UserId.NamedUserId) {
            layoutState.value = settings(authentication, url, title, emptyList())
            return
        }
        loading.value = true
        // Loading stays true until this callback runs, and the callback clears it on both success
        // and failure; postValue is used here because, unlike the setValue calls above, it may be
        // called from any thread.
        accountItemsInteractor().subscribe { result ->
            loading.postValue(false)
            when (result) {
                is PoqResult.Success -> layoutState.postValue(settings(authentication, url, title, result.value))
                is PoqResult.Failure -> {
                    error.postValue(result.error)
                    initialized = false
                }
            }
        }.addTo(disposables)
    }

    /**
     * Both URL templates are String.format patterns taking the country config id and then the user
     * id, e.g. "%s/%s.css" with "uk" and "42" gives "uk/42.css".
     */
    private fun settings(authentication: Authentication, url: String, title: String?, cookies: List<Cookie>) =
        WebSettings(
            url = url,
            webHttpMethod = WebHttpMethod.Get(null),
            title = title,
            css = CssSource.Url(cssUrl.format(authentication.countryConfig.id, authentication.user.poqUserId)),
            javascript = JsSource.Url(jsUrl.format(authentication.countryConfig.id, authentication.user.poqUserId)),
            cookies = cookies
        )
}
