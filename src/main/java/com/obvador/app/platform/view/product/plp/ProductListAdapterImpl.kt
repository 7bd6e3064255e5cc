package com.obvador.app.platform.view.product.plp

import javax.inject.Inject
import javax.inject.Named

/**
 * Orders the sort options by the positions the cloud settings give them; a list starts with the
 * first. Featured (0) sends no sort key; the others are SortMapper's sort constants.
 */
class ProductListAdapterImpl @Inject constructor(
    @Named("plpFeaturedSortingOptionPosition") featuredPosition: Float,
    @Named("plpNewestSortingOptionPosition") newestPosition: Float,
    @Named("plpPriceSortingOptionPosition") pricePosition: Float,
    @Named("plpRatingSortingOptionPosition") ratingPosition: Float,
    @Named("plpSellerSortingOptionPosition") sellerPosition: Float
) : ProductListAdapter {

    private val sortTypes: List<Int> = listOf(
        featuredPosition to 0,
        newestPosition to 3,
        pricePosition to 2,
        ratingPosition to 4,
        sellerPosition to 6
    ).sortedBy { it.first }.map { it.second }

    override val initialSort: Int get() = sortTypes.first()
}
