/*
 * Root of a category hierarchy: the top-level Category list plus an optional header image.
 */
package com.obvador.platform.component.categories.domain.model

data class CategoryTree(
    val imageHeaderUrl: String?,
    val categoryList: List<Category>,
    val customData: Any?
)
