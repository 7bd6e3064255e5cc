package com.obvador.platform.component.product.detail.data.datasource.network.mapper.variant

import com.obvador.platform.component.product.detail.data.datasource.network.mapper.DescriptionMapper
import com.obvador.platform.component.product.detail.domain.model.Description

/**
 * Implementation of [DescriptionMapper]: the plain text falls back to the HTML when missing.
 */
class VariantDescriptionMapper : DescriptionMapper {

    override fun mapDescription(html: String?, plainText: String?): Description =
        Description(text = plainText ?: html.orEmpty(), html = html.orEmpty())
}
