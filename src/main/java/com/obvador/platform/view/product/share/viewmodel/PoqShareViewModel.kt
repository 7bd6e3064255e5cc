/*
 * Stores content for one share and, on share(), gets the final content from a ShareLinkProvider
 * inside viewModelScope. setShareContent must be called before share(). A success posts a one-shot
 * share request, a failure posts a one-shot error, and loading is true while the provider runs.
 */
package com.obvador.platform.view.product.share.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvador.core.presentation.livedata.SingleEventLiveData
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.component.product.detail.domain.analytics.ProductDetailAnalytics
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.view.product.share.model.ShareContent
import kotlinx.coroutines.launch

class PoqShareViewModel(
    private val pdpCatalogueTracker: ProductDetailAnalytics,
    private val shareLinkProvider: ShareLinkProvider
) : DisposableViewModel(), ShareViewModel {

    override val loading = MutableLiveData<Boolean>()
    override val error = SingleEventLiveData<PoqError>()
    override val shareRequest = SingleEventLiveData<ShareContent>()
    private var shareContent: ShareContent? = null

    private fun postError(error: PoqError) {
        this.error.value = error
    }

    private fun postShareContent(shareContent: ShareContent) {
        shareRequest.value = shareContent
    }

    override fun setShareContent(shareContent: ShareContent) {
        this.shareContent = shareContent
    }

    override fun share() {
        // Without stored content, share() returns silently: no loading change, no event and no
        // analytics.
        shareContent?.let { currentShareContent ->
            loading.value = true
            viewModelScope.launch {
                when (val result = shareLinkProvider.provideShareLink(currentShareContent)) {
                    is PoqResult.Success -> postShareContent(result.value)
                    is PoqResult.Failure -> postError(result.error)
                }
                loading.value = false
            }
        }
        // The share is tracked whether or not the provider later succeeds.
        shareContent?.let {
            pdpCatalogueTracker.trackShare(it.productId, it.clientId, it.title)
        }
    }
}
