/*
 * Turns recently viewed product details into product cards for one screen, leaving out the listing
 * currently shown. It listens to the shared data source with a permanent observer, refilters on
 * every emission using the stored listing id, and exposes loading and errors straight from that
 * source.
 */
package com.obvador.platform.view.recentlyviewedv2.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.detail.domain.model.ProductDetail
import com.obvador.platform.component.product.detail.domain.model.ProductDetailVariant
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.uicomponents.productcard.model.ProductCard

internal class RecentlyViewedDetailViewModel(
    private val recentlyViewedViewModel: RecentlyViewedDataContract,
    productDetailToProductCardListMapper: Mapper<List<ProductCard>, List<ProductDetail>>
) : RecentlyViewedCoordinatorViewModel() {

    private var currentListingId: String? = null
    private val productDetailMapper = productDetailToProductCardListMapper
    override val productCardList = MutableLiveData<List<ProductCard>>()

    override val loadingFlag = MutableLiveData<Boolean>()

    override val loading: LiveData<Boolean> = recentlyViewedViewModel.loading

    override val error: LiveData<PoqError> = recentlyViewedViewModel.error

    override val hasProducts: LiveData<Boolean> = productCardList.map { it.isNotEmpty() }

    private val productListObserver = Observer<List<ProductDetail>> {
        productCardList.value = productDetailMapper
            .map(it.filterOutListingWith(currentListingId))
    }

    override fun loadForListing(
        listingId: String?,
        showLoading: Boolean
    ) {
        currentListingId = listingId
        loadingFlag.value = showLoading
        // Removing first keeps the observer registered once across repeated calls; re-adding makes
        // LiveData deliver its latest list again, so it is refiltered with the new listing id.
        recentlyViewedViewModel.recentlyViewedProducts.removeObserver(productListObserver)
        recentlyViewedViewModel.recentlyViewedProducts.observeForever(productListObserver)
    }

    override fun onCleared() {
        super.onCleared()
        // observeForever is not lifecycle-bound, so the observer stays registered until it is
        // removed here.
        recentlyViewedViewModel.recentlyViewedProducts.removeObserver(productListObserver)
    }

    /**
     * Example: variant ids A, B, C with listing id B leave A and C.
     */
    private fun List<ProductDetail>.filterOutListingWith(currentListingId: String?) =
        filterNot { (it.selectedVariant as ProductDetailVariant).id == currentListingId }
}
