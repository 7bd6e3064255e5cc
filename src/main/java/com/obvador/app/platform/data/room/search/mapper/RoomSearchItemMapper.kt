/*
 * Turns a stored search row back into a SearchItem, reversing RoomSearchDomainMapper; the row's
 * category name, parent category id and save time are not read back.
 */
package com.obvador.app.platform.data.room.search.mapper

import com.obvador.app.platform.data.room.search.RoomSearchItem
import com.obvador.app.platform.domain.product.search.models.SearchItem
import com.obvador.app.platform.mapper.Mapper

/**
 * A stored search back to a [SearchItem].
 */
internal class RoomSearchItemMapper : Mapper<SearchItem, RoomSearchItem> {

    /**
     * An empty categoryId becomes null again, since RoomSearchDomainMapper stores a missing id as
     * an empty string.
     */
    override fun map(origin: RoomSearchItem): SearchItem =
        SearchItem.newBuilder()
            .withText(origin.keyword)
            .categoryId(origin.categoryId.ifEmpty { null })
            .setParents(origin.parentCategoryTitleList)
            .withType(origin.type)
            .build()
}
