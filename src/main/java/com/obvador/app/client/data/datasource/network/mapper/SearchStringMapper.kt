/*
 * Wraps each suggestion string as a SearchItem with only its title set, keeping list order.
 */
package com.obvador.app.client.data.datasource.network.mapper

import com.obvador.app.platform.domain.product.search.models.SearchItem

class SearchStringMapper {
    fun map(origin: List<String>): List<SearchItem> {
        return origin.map { SearchItem.builder().title(it).build() }
    }
}
