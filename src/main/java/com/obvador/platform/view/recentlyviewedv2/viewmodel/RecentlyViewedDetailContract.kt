/*
 * Screen-facing state for the recently viewed carousel: product cards, whether any exist, loading
 * flags and errors, plus a call to load cards excluding a listing.
 */
package com.obvador.platform.view.recentlyviewedv2.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.uicomponents.productcard.model.ProductCard

interface RecentlyViewedDetailContract {

    val hasProducts: LiveData<Boolean>

    val loading: LiveData<Boolean>

    val loadingFlag: LiveData<Boolean>

    val error: LiveData<PoqError>

    fun loadForListing(listingId: String?, showLoading: Boolean)

    val productCardList: LiveData<List<ProductCard>>
}
