/*
 * Fetches product listings by URL for any number of banners and publishes the results as LiveData
 * keyed by banner id, plus sets of banner ids that are loading or in error. loadProductCarousel
 * marks the banner as loading and starts the interactor. The result is delivered on the main
 * thread to handleProductListResult, which either stores the mapped cards or flags an error, then
 * clears the loading mark. The sets and the map are never changed in place; each update publishes
 * a fresh copy. Each subscription is added to the inherited disposables.
 */
package com.obvador.platform.view.urlproductcarousel.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.app.platform.mapper.Mapper
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.component.product.list.domain.interactor.ProductListByUrlInteractor
import com.obvador.platform.component.product.list.domain.model.Listing
import com.obvador.platform.component.product.list.domain.model.ProductListPage
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.uicomponents.productcard.model.ProductCard
import com.obvador.platform.view.urlproductcarousel.model.UrlProductCarousel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class DefaultUrlProductCarouselViewModel(
    private val getProductListPage: ProductListByUrlInteractor,
    private val listingToProductCardListMapper: Mapper<List<ProductCard>, List<Listing>>
) : DisposableViewModel(), MainUrlProductCarouselViewModel {

    override val productCardsByBanner: MutableLiveData<Map<String, List<ProductCard>>> =
        MutableLiveData()
    override val errorBannerIds: MutableLiveData<Set<String>> = MutableLiveData()
    override val loadingBannerIds: MutableLiveData<Set<String>> = MutableLiveData()

    override fun loadProductCarousel(urlProductCarousel: UrlProductCarousel) {
        updateBannerSet(loadingBannerIds) { loadingBannerIds ->
            loadingBannerIds.add(urlProductCarousel.id)
        }
        // The result is moved to the main thread because handleProductListResult assigns
        // LiveData.value, which may only be set from the main thread.
        getProductListPage.execute(urlProductCarousel.url)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                handleProductListResult(urlProductCarousel.id, result) }
            .addTo(disposables)
    }

    private fun handleProductListResult(
        bannerId: String,
        result: PoqResult<ProductListPage, PoqError>
    ) {
        when (result) {
            is PoqResult.Success -> {
                // A successful but empty listing still stores an empty list for the banner and
                // also marks it as an error. A later non-empty success clears that mark.
                updateEmptyState(result.value.listingList, bannerId)
                // Other banners' entries are copied over, so loading one carousel never drops the
                // cards of another.
                val existingMap = productCardsByBanner.value
                val updatedMap = existingMap?.toMutableMap() ?: mutableMapOf()
                updatedMap[bannerId] = listingToProductCardListMapper.map(result.value.listingList)
                productCardsByBanner.value = updatedMap
            }
            is PoqResult.Failure -> updateBannerSet(errorBannerIds) { errorBannerIds ->
                errorBannerIds.add(bannerId)
            }
        }
        // This runs after both branches. Because loading ids form a set, two overlapping loads for
        // one id share one entry, and whichever result arrives first clears it.
        updateBannerSet(loadingBannerIds) { loadingBannerIds -> loadingBannerIds.remove(bannerId) }
    }

    // An empty listing is reported as an error for that banner.
    private fun updateEmptyState(listings: List<Listing>, bannerId: String) {
        if (listings.isEmpty()) {
            updateBannerSet(errorBannerIds) { errorBannerIds -> errorBannerIds.add(bannerId) }
        } else {
            updateBannerSet(errorBannerIds) { errorBannerIds -> errorBannerIds.remove(bannerId) }
        }
    }

    // Applies the update to a copy of the current set and publishes the copy.
    private fun updateBannerSet(
        liveData: MutableLiveData<Set<String>>,
        update: (MutableSet<String>) -> Unit
    ) {
        // A null current value is treated as empty. For example, removing "a" from a null set
        // publishes an empty set, not null.
        val set = (liveData.value ?: emptySet()).toMutableSet()
        update(set)
        liveData.value = set
    }
}
