/*
 * Converts a listing reference into the query parameters that choose what the listing shows. A
 * keyword becomes q and a category becomes categories. A URL reference adds nothing, and a custom
 * reference is handed to the injected mapper.
 */
package com.obvador.platform.component.product.list.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.domain.model.ListingReference
import com.obvador.platform.component.product.list.domain.model.ListingReference.CategoryReference
import com.obvador.platform.component.product.list.domain.model.ListingReference.CustomReference
import com.obvador.platform.component.product.list.domain.model.ListingReference.KeywordReference
import com.obvador.platform.component.product.list.domain.model.ListingReference.UrlReference

/**
 * Map listing reference to network for query
 */
class ListingReferenceToNetworkMapper(
    private val domainToNetworkSearchTypeCustomMapper: Mapper<Map<String, String>, CustomReference>
) : Mapper<Map<String, String>, ListingReference> {
    override fun map(origin: ListingReference): Map<String, String> {
        // The when is used as an expression with no else branch, so any new ListingReference
        // subtype needs its own branch here before this compiles.
        return when (origin) {
            is KeywordReference -> mapOf("q" to origin.keyword)
            is CategoryReference -> mapOf("categories" to origin.categoryId)
            is UrlReference -> emptyMap()

            is CustomReference -> domainToNetworkSearchTypeCustomMapper.map(origin)
        }
    }

}
