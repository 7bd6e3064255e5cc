/*
 * Copies id, value, swatch and customData unchanged, field by field, from a product-list form into
 * the shared NetworkForm model.
 */
package com.obvador.platform.component.product.list.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkProductListForm
import com.obvador.platform.component.product.selection.data.datasource.network.model.NetworkForm

/**
 * Maps NetworkProductListForm to NetworkForm
 */
class NetworkProductListFormMapper : Mapper<NetworkForm, NetworkProductListForm> {
    override fun map(origin: NetworkProductListForm): NetworkForm {
        // Every field is passed as is, so the values and nullability match the source exactly.
        return NetworkForm(
            id = origin.id,
            value = origin.value,
            swatch = origin.swatch,
            customData = origin.customData
        )
    }

}
