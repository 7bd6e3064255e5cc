/*
 * Turns the selected sort option into request query parameters.
 */
package com.obvador.platform.component.sort.data.datasource.network.mapper

import com.obvador.platform.component.sort.domain.model.SortOption

/**
 * Implementation of [SortOptionToQueryMapper].
 */
class SortOptionToQueryMapperImpl : SortOptionToQueryMapper {

    /**
     * @see SortOptionToQueryMapper.toQueryMap
     */
    override fun toQueryMap(sortOption: SortOption?): Map<String, String> {
        // No selection adds no parameters; otherwise a single sort entry carries the option id, so
        // an option with id price_asc gives sort=price_asc.
        return if (sortOption == null) {
            emptyMap()
        } else {
            mapOf("sort" to sortOption.id)
        }
    }
}
