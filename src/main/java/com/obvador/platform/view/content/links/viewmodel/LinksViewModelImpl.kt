/*
 * Turns a raw link result into a DeepLink or an error, each published through LiveData. Successful
 * strings are routed by scheme: web URLs resolve asynchronously through an Rx subscription, while
 * other links are normalized and resolved synchronously. Both paths end in handlePoqResult.
 */
package com.obvador.platform.view.content.links.viewmodel

import com.obvador.core.presentation.livedata.SingleEventLiveData
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.component.links.domain.interactor.DeepLinkFromUriLink
import com.obvador.platform.component.links.domain.interactor.DeepLinkFromWebUrl
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.component.links.domain.model.UriLink
import com.obvador.platform.component.links.domain.model.WebUrl
import com.obvador.platform.component.links.domain.util.UriFixer
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.rxkotlin.addTo

class LinksViewModelImpl(
    private val getDeepLinkFromWebUrl: DeepLinkFromWebUrl,
    private val getDeepLinkFromUriLink: DeepLinkFromUriLink,
    private val uriValidator: UriFixer
) : DisposableViewModel(), LinksViewModel {

    /**
     * Both streams are fed with postValue, so results arriving on a background Rx thread still
     * reach observers on the main thread.
     */
    override val error: SingleEventLiveData<PoqError> = SingleEventLiveData()
    private val deepLinkLiveData: SingleEventLiveData<DeepLink> = SingleEventLiveData()

    override fun getDeepLinkResult() = deepLinkLiveData

    override fun onDeepLinkResult(deepLinkPoqResult: PoqResult<String, PoqError>) {
        when (deepLinkPoqResult) {
            is PoqResult.Success -> handleDeepLink(deepLinkPoqResult.value)
            is PoqResult.Failure -> postError(deepLinkPoqResult.error)
        }
    }

    private fun handleDeepLink(deepLinkString: String) {
        if (deepLinkString.isHttpUrl) {
            // The subscription is kept in disposables so the base view model can dispose of it;
            // the result arrives later through handlePoqResult.
            getDeepLinkFromWebUrl.resolve(WebUrl(deepLinkString, null))
                .subscribe(::handlePoqResult)
                .addTo(disposables)
        } else {
            // The string is normalized by the fixer before wrapping, and it is resolved on the
            // calling thread.
            handlePoqResult(getDeepLinkFromUriLink.resolve(UriLink(uriValidator.normalize(deepLinkString), null)))
        }
    }

    private fun handlePoqResult(poqResult: PoqResult<DeepLink, PoqError>) {
        when (poqResult) {
            is PoqResult.Success -> postDeepLink(poqResult.value)
            is PoqResult.Failure -> postError(poqResult.error)
        }
    }

    private fun postDeepLink(deepLink: DeepLink) {
        getDeepLinkResult().postValue(deepLink)
    }

    private fun postError(poqError: PoqError) {
        error.postValue(poqError)
    }

    private val String.isHttpUrl: Boolean
        get() = this.startsWith("https", ignoreCase = true) || this.startsWith("http", ignoreCase = true)

    private companion object
}
