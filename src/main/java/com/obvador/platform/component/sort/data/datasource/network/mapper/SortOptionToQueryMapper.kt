package com.obvador.platform.component.sort.data.datasource.network.mapper

import com.obvador.platform.component.sort.domain.model.SortOption

/**
 * Maps [SortOption] to query parameters for network request.
 */
interface SortOptionToQueryMapper {

    /**
     * Maps [SortOption] to query parameters map.
     * @param sortOption the [SortOption] to map [null] if none option is selected.
     * @return the query parameters map.
     */
    fun toQueryMap(sortOption: SortOption?): Map<String, String>
}
