package com.obvador.app.platform.domain.mapper

import com.obvador.app.platform.domain.product.search.models.SearchItem

/**
 * Maps a domain [SearchItem] to another.
 */
interface DomainMapper {

    fun map(origin: SearchItem): SearchItem
}
