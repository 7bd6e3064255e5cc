/*
 * Turns the outcome of a network barcode search into a domain result. map sends a success to
 * mapProductDetailIds, which keeps only the first listing and converts it through the injected
 * ProductDetailIdsMapper. Any network failure becomes BarcodeError.Generic carrying the original
 * error.
 */
package com.obvador.platform.component.barcode.data.datasource.network.mapper

import com.obvador.platform.component.barcode.data.datasource.network.model.NetworkBarcodeList
import com.obvador.platform.component.barcode.domain.model.BarcodeError
import com.obvador.platform.component.barcode.domain.model.ProductDetailIds
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

/**
 * This class provides an implementation of BarcodeMapper to map a list of NetworkProductDetailIds to
 * a ProductDetailIds
 */
class BarcodeListMapper(
    private val networkProductDetailIdsToProductDetailIdsMapper: ProductDetailIdsMapper
) : BarcodeMapper {

    private fun mapProductDetailIds(
        origin: PoqResult.Success<NetworkBarcodeList>
    ): PoqResult<ProductDetailIds, BarcodeError> =
        origin.value.productDetailIdsList.let {
            // A null or empty listings list means no product matched, and this is reported as
            // BarcodeError.Empty.
            if (it.isNullOrEmpty()) {
                PoqResult.Failure(BarcodeError.Empty)
            } else {
                // Only index 0 is mapped: for listings [A, B] the result is Success(map(A)) and B
                // is dropped.
                PoqResult.Success(networkProductDetailIdsToProductDetailIdsMapper.map(it[0]))
            }
        }

    override fun map(
        origin: PoqResult<NetworkBarcodeList, out PoqError>
    ): PoqResult<ProductDetailIds, BarcodeError> =
        when (origin) {
            is PoqResult.Success -> mapProductDetailIds(origin)
            is PoqResult.Failure -> PoqResult.Failure(
                BarcodeError.Generic(origin.error)
            )
        }
}
