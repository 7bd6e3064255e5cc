/*
 * Classifies a network stock record as in stock, low on stock or out of stock from its available
 * and lowOnStock flags.
 */
package com.obvador.platform.data.network.mapper

import com.obvador.app.platform.data.network.api.models.NetworkStock
import com.obvador.platform.model.StockType

internal class StockStatusMapper : StockMapper {

    override fun map(networkStock: NetworkStock?): StockType {
        // Both flags must be set explicitly: a null record, available false, or available true
        // with a null lowOnStock all fall through to OutOfStock.
        return when {
            isInStock(networkStock) -> StockType.InStock
            isLowOnStock(networkStock) -> StockType.LowOnStock
            else -> StockType.OutOfStock
        }
    }

    private fun isInStock(networkStock: NetworkStock?) =
        networkStock?.available == true && networkStock.lowOnStock == false

    private fun isLowOnStock(networkStock: NetworkStock?) =
        networkStock?.available == true && networkStock.lowOnStock == true
}
