/*
 * Turns a custom listing reference into query parameters; map returns an empty map for every
 * input, so such a reference adds no parameters.
 */
package com.obvador.platform.component.product.list.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.domain.model.ListingReference.CustomReference

/**
 * Maps custom reference model to network model.
 */
class CustomReferenceToNetworkMapper : Mapper<Map<String, String>, CustomReference> {
    override fun map(origin: CustomReference): Map<String, String> {
        return emptyMap()
    }
}
