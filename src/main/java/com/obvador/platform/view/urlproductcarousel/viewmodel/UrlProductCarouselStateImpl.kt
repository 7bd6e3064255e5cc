/*
 * Narrows the multi-banner view model to the single banner whose id is held in selectedBannerId.
 * Each output is a MediatorLiveData of a pair (shared value, selected id), which is rebuilt
 * whenever either source changes and then mapped to cards, a loading flag or an error flag.
 * loadProductCarousel sets the selected id, which refreshes all three outputs. It asks the shared
 * view model to fetch only when no cards are stored for that id. The mediators track their sources
 * only while the mapped outputs are observed.
 */
package com.obvador.platform.view.urlproductcarousel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.obvador.platform.uicomponents.productcard.model.ProductCard
import com.obvador.platform.view.urlproductcarousel.model.UrlProductCarousel

class UrlProductCarouselStateImpl(
    private val mainUrlProductCarouselViewModel: MainUrlProductCarouselViewModel
) : UrlProductCarouselState {

    /**
     * Writing this directly switches the displayed banner without triggering a fetch.
     */
    val selectedBannerId = MutableLiveData<String>()
    val carouselMetadata = MutableLiveData<Any>()

    override val productCards: LiveData<List<ProductCard>> =
        MediatorLiveData<Pair<Map<String, List<ProductCard>>?, String?>>()
            .apply {
                // Both sources rebuild the pair from the current values of both, so it does not
                // matter which one fires.
                addProductCardsSource(mainUrlProductCarouselViewModel.productCardsByBanner)
                addProductCardsSource(selectedBannerId)
            }
            .map { pair -> findProductCards(pair.first, pair.second) }

    override val loading: LiveData<Boolean> =
        MediatorLiveData<Pair<Set<String>?, String?>>()
            .apply {
                addLoadingSource(mainUrlProductCarouselViewModel.loadingBannerIds)
                addLoadingSource(selectedBannerId)
            }
            .map { pair -> hasLoadingBanner(pair.first, pair.second) }

    override val error: LiveData<Boolean> =
        MediatorLiveData<Pair<Set<String>?, String?>>()
            .apply {
                addErrorSource(mainUrlProductCarouselViewModel.errorBannerIds)
                addErrorSource(selectedBannerId)
            }
            .map { pair -> hasErrorBanner(pair.first, pair.second) }

    private fun findProductCards(
        productCardsMap: Map<String, List<ProductCard>>?,
        bannerId: String?
    ): List<ProductCard> {
        // For example, with cards stored only for "a" and "b" selected, the result is an empty
        // list. Not-yet-loaded and empty are therefore indistinguishable here.
        val productCards = if (bannerId == null || productCardsMap == null) {
            null
        } else {
            productCardsMap[bannerId]
        }
        return productCards ?: emptyList()
    }

    // Without a selected banner or known loading state the carousel counts as loading.
    private fun hasLoadingBanner(loadingBannerIds: Set<String>?, bannerId: String?) =
        bannerId == null || loadingBannerIds?.contains(bannerId) ?: true

    /**
     * Unlike loading, an unknown error set counts as no error.
     */
    private fun hasErrorBanner(errorBannerIds: Set<String>?, bannerId: String?) =
        if (bannerId == null) {
            false
        } else {
            errorBannerIds?.contains(bannerId) ?: false
        }

    override fun loadProductCarousel(urlProductCarousel: UrlProductCarousel) {
        // Calling again with the already selected id does nothing, including after a failed load.
        if (selectedBannerId.value != urlProductCarousel.id) {
            selectedBannerId.value = urlProductCarousel.id
            carouselMetadata.value = urlProductCarousel.customData
            // An empty listing is stored as an empty list, not null, so it is not fetched again. A
            // failed banner has no entry and is fetched again when re-selected after another
            // banner.
            if (mainUrlProductCarouselViewModel.productCardsByBanner.value?.get(urlProductCarousel.id) == null) {
                mainUrlProductCarouselViewModel.loadProductCarousel(urlProductCarousel)
            }
        }
    }

    /**
     * The emitted value of the source is ignored; only the change signal matters, and both current
     * values are re-read.
     */
    private fun MediatorLiveData<Pair<Set<String>?, String?>>.addErrorSource(
        mediatorLiveData: LiveData<*>
    ) = addSource(mediatorLiveData) {
        value = mainUrlProductCarouselViewModel.errorBannerIds.value to selectedBannerId.value
    }

    private fun MediatorLiveData<Pair<Set<String>?, String?>>.addLoadingSource(
        mediatorLiveData: LiveData<*>
    ) = addSource(mediatorLiveData) {
        value = mainUrlProductCarouselViewModel.loadingBannerIds.value to selectedBannerId.value
    }

    private fun MediatorLiveData<Pair<Map<String, List<ProductCard>>?, String?>>
    .addProductCardsSource(mediatorLiveData: LiveData<*>) = addSource(mediatorLiveData) {
        value = mainUrlProductCarouselViewModel.productCardsByBanner.value to selectedBannerId.value
    }
}
