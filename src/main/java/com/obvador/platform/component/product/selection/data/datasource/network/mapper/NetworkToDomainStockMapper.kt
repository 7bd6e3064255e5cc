package com.obvador.platform.component.product.selection.data.datasource.network.mapper

import com.obvador.app.platform.data.network.api.models.NetworkStock
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.selection.domain.model.Stock
import com.obvador.platform.data.network.mapper.StockMapper

/**
 * Maps [NetworkStock] to a type that the domain layer works with ([Stock]).
 *
 * @param networkToDomainStockTypeMapper Mapper of the stock type
 */
internal class NetworkToDomainStockMapper(private val networkToDomainStockTypeMapper: StockMapper) :
    Mapper<Stock, NetworkStock?> {

    override fun map(origin: NetworkStock?): Stock {
        // A null stock still yields a Stock. The max orderable quantity falls back to 0, and the
        // stock type mapper receives the null as is.
        return Stock(networkToDomainStockTypeMapper.map(origin), origin?.maxOrderableQuantity ?: 0)
    }
}
