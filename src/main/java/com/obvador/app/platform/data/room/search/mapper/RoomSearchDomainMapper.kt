package com.obvador.app.platform.data.room.search.mapper

import com.obvador.app.platform.data.room.search.RoomSearchItem
import com.obvador.app.platform.domain.product.search.models.SearchItem
import com.obvador.app.platform.mapper.Mapper

/**
 * A [SearchItem] to the row that keeps it, stamped with the time it is saved.
 */
internal class RoomSearchDomainMapper : Mapper<RoomSearchItem, SearchItem> {

    override fun map(origin: SearchItem): RoomSearchItem =
        RoomSearchItem(
            keyword = origin.text,
            categoryId = origin.categoryId ?: "",
            category = origin.categoryName,
            parentCategoryId = null,
            parentCategoryTitleList = origin.parentCategories,
            type = origin.type,
            dateAdded = System.currentTimeMillis()
        )
}
