/*
 * Contract for turning a network barcode search result, success or PoqError, into ProductDetailIds
 * or a BarcodeError; the out projection accepts results carrying any PoqError subtype.
 */
package com.obvador.platform.component.barcode.data.datasource.network.mapper

import com.obvador.platform.component.barcode.data.datasource.network.model.NetworkBarcodeList
import com.obvador.platform.component.barcode.domain.model.BarcodeError
import com.obvador.platform.component.barcode.domain.model.ProductDetailIds
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

/**
 * This interface defines the barcode mapper
 */
interface BarcodeMapper {

    fun map(origin: PoqResult<NetworkBarcodeList, out PoqError>): PoqResult<ProductDetailIds, BarcodeError>
}
