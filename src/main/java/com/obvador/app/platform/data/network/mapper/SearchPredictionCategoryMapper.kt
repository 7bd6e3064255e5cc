/*
 * Builds a SearchItem from a search prediction category by copying its id, title and deeplink,
 * setting type 3, and attaching the titles of its ancestor chain as parents.
 */
package com.obvador.app.platform.data.network.mapper

import com.obvador.app.platform.data.network.api.product.search.models.NetworkSearchPredictionCategory
import com.obvador.app.platform.domain.product.search.models.SearchItem
import com.obvador.app.platform.mapper.Mapper

class SearchPredictionCategoryMapper : Mapper<SearchItem, NetworkSearchPredictionCategory> {

    override fun map(origin: NetworkSearchPredictionCategory): SearchItem =
        SearchItem
            .newBuilder()
            .setId(origin.id)
            .setTitle(origin.title)
            .setDeeplinkUrl(origin.deeplinkUrl)
            .setParents(parentTitles(origin))
            .setType(3)
            .build()

    // Collects the titles of all ancestor categories, skipping those without a title
    private fun parentTitles(origin: NetworkSearchPredictionCategory): List<String> {
        val parents = ArrayList<String>()
        var p = origin.parent
        // The walk follows parent links until it reaches null, nearest parent first. For example,
        // a category under "Shoes" under "Women" gives ["Shoes", "Women"].
        while (p != null) {
            p.title?.let { parents.add(it) }
            p = p.parent
        }
        return parents.toList()
    }
}
