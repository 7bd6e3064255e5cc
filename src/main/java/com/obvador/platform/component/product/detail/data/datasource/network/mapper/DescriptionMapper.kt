package com.obvador.platform.component.product.detail.data.datasource.network.mapper

import com.obvador.platform.component.product.detail.domain.model.Description

/**
 * Builds a product's [Description] from its HTML and plain text forms.
 */
interface DescriptionMapper {

    fun mapDescription(html: String?, plainText: String?): Description
}
