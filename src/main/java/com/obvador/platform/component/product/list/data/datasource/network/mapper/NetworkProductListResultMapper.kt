/*
 * Applies the page mapper inside a PoqResult. A success has its NetworkProductList mapped to a
 * ProductListPage. A failure is returned as is, so its PoqError reaches callers unchanged.
 */
package com.obvador.platform.component.product.list.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkProductList
import com.obvador.platform.component.product.list.domain.model.ProductListPage
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

internal class NetworkProductListResultMapper(
    private val networkToDomainProductListPageMapper: Mapper<ProductListPage, NetworkProductList>
) : Mapper<PoqResult<ProductListPage, PoqError>, PoqResult<NetworkProductList, PoqError>> {

    /**
     * The when has no else branch, so it must cover every PoqResult subtype, and adding one stops
     * this from compiling.
     */
    override fun map(
        origin: PoqResult<NetworkProductList, PoqError>
    ): PoqResult<ProductListPage, PoqError> = when (origin) {
        is PoqResult.Success -> PoqResult.Success(
            networkToDomainProductListPageMapper.map(origin.value)
        )
        is PoqResult.Failure -> origin
    }
}
