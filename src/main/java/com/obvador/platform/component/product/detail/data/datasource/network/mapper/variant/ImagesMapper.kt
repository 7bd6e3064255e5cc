/*
 * Extracts the default image list from a nullable network images object.
 */
package com.obvador.platform.component.product.detail.data.datasource.network.mapper.variant

import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.platform.component.product.detail.data.datasource.network.model.NetworkImages

/**
 * Used to map Images of a [ProductDetailVariant]
 */
class ImagesMapper : ListMapper2<List<String>, NetworkImages?> {

    /**
     * A null images object and a null default list both yield an empty list.
     */
    override fun map(origin: NetworkImages?): List<String> = origin?.default ?: listOf()
}
