package com.obvador.platform.component.checkout.data.datasource.cache

/**
 * Keeps the number of items in the bag on the device.
 */
interface CartCacheDataSource {

    fun getBagItemsCount(): Int

    fun setBagItemsCount(bagItemsCount: Int)
}
