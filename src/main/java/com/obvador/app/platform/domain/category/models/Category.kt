/*
 * Holds one category record as an immutable, Serializable value, with a parent check and a
 * companion factory that builds instances from nullable inputs.
 */
package com.obvador.app.platform.domain.category.models

import java.io.Serializable

/**
 * custom is the only field that may stay null.
 */
data class Category(
    val id: Int,
    val parentCategoryId: Int,
    val title: String,
    val categoryId: Int,
    val sortIndex: Int,
    val thumbnailUrl: String,
    val categoryType: String,
    val hasSubCategory: Boolean,
    val deeplinkUrl: String,
    val custom: Serializable?,
) : Serializable {

    /**
     * A parentCategoryId of 0 counts as no parent, and create() turns a null parentCategoryId into
     * 0, so such a category returns false here.
     */
    fun hasParentCategory(): Boolean = parentCategoryId != 0

    companion object {
        @JvmField
        val EMPTY: Category = create()

        // Missing values fall back to 0, "" or false
        fun create(
            id: Int? = null,
            parentCategoryId: Int? = null,
            title: String? = null,
            categoryId: Int? = null,
            sortIndex: Int? = null,
            thumbnailUrl: String? = null,
            categoryType: String? = null,
            hasSubCategory: Boolean? = null,
            deeplinkUrl: String? = null,
            custom: Serializable? = null,
        ) = Category(
            id = id ?: 0,
            parentCategoryId = parentCategoryId ?: 0,
            title = title ?: "",
            categoryId = categoryId ?: 0,
            sortIndex = sortIndex ?: 0,
            thumbnailUrl = thumbnailUrl ?: "",
            categoryType = categoryType ?: "",
            hasSubCategory = hasSubCategory ?: false,
            deeplinkUrl = deeplinkUrl ?: "",
            custom = custom
        )
    }
}
