package com.obvador.app.platform.data.room.search

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Class that represents a search history item
 *
 * @param keyword Search name keyword
 * @param categoryId Category id uuid
 * @param category Category name
 * @param parentCategoryId Parent category id
 * @param parentCategoryTitleList Parent category title list
 * @param type Type of item
 * @param dateAdded Date when it was added
 */
@Entity(tableName = "recent_search")
internal data class RoomSearchItem(
    @PrimaryKey val keyword: String,
    val categoryId: String,
    val category: String?,
    val parentCategoryId: Int?,
    val parentCategoryTitleList: List<String>?,
    val type: Int,
    val dateAdded: Long,
)
