/*
 * Contract that reduces a possibly null network stock record to a StockType.
 */
package com.obvador.platform.data.network.mapper

import com.obvador.app.platform.data.network.api.models.NetworkStock
import com.obvador.platform.model.StockType

interface StockMapper {
    fun map(networkStock: NetworkStock?): StockType
}
