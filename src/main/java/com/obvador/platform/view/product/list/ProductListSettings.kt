package com.obvador.platform.view.product.list

import android.content.res.Resources
import com.obvador.platform.component.product.list.ProductListSpanResIds
import org.koin.java.KoinJavaComponent.getKoin

/**
 * Product List visual configuration settings.
 */
data class ProductListSettings(val productListSpanCount: Int = getKoin().get<Resources>().getInteger(ProductListSpanResIds.PRODUCT_LIST_SPAN_COUNT),
                               val listingSpanCount: Int = getKoin().get<Resources>().getInteger(ProductListSpanResIds.LISTING_SPAN_COUNT),
                               val numberOfItemsSpanCount: Int = getKoin().get<Resources>().getInteger(ProductListSpanResIds.NUMBER_OF_ITEMS_SPAN_COUNT),
                               val customSpanCount: Int = getKoin().get<Resources>().getInteger(ProductListSpanResIds.CUSTOM_SPAN_COUNT),
                               val loadStateSpanCount: Int = getKoin().get<Resources>().getInteger(ProductListSpanResIds.LOAD_STATE_SPAN_COUNT),
                               val showMultipleImages: Boolean = false,
                               val showFormPicker: Boolean = false,
                               val showAddToCart: Boolean = false,
                               val showListingFlag: Boolean = false)
