/*
 * Fetches a banner for an interaction path and exposes it, along with deep-link results, as
 * LiveData. The fetch runs in viewModelScope, and only successful results reach the banner
 * LiveData. Deep links are pushed into, and read from, the shared LinksViewModel.
 */
package com.obvador.app.client.view.banners.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvador.app.client.domain.interactor.QuatatoInteractor
import com.obvador.app.client.domain.model.QuatatoBanner
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.view.content.links.viewmodel.LinksViewModel
import kotlinx.coroutines.launch

class QuatatoBannerViewModel(
    private val getQuatatoBanner: QuatatoInteractor,
    private val linksViewModel: LinksViewModel
) : DisposableViewModel() {

    private val mutableBanner = MutableLiveData<QuatatoBanner>()
    private val banner: LiveData<QuatatoBanner> = mutableBanner
    private val links: LiveData<DeepLink> = linksViewModel.getDeepLinkResult()

    fun getLinks() = links

    fun getBanner() = banner

    fun getQuatatoBanner(interactionPath: String) {
        viewModelScope.launch {
            // The qualifier picks the constructor property, which shares its name with this
            // method, and the result is passed on to handleBannerResult.
            this@QuatatoBannerViewModel.getQuatatoBanner.sendInteraction(interactionPath).apply {
                handleBannerResult(this)
            }
        }
    }

    private fun handleBannerResult(result: PoqResult<QuatatoBanner, PoqError>) {
        if (result is PoqResult.Success) {
            // Failures are dropped, so observers keep the previous banner; viewModelScope runs on
            // the main dispatcher, which setting value requires.
            mutableBanner.value = result.value
        }
    }

    fun openDeepLink(deepLink: String) {
        // Wraps the raw string in a success result and hands it to the same LinksViewModel whose
        // deep-link LiveData getLinks exposes.
        linksViewModel.onDeepLinkResult(PoqResult.Success(deepLink))
    }
}
