package com.obvador.platform.view.catalogue.categoriesv2.mapper

import com.obvador.platform.component.categories.domain.model.Category
import com.obvador.platform.view.catalogue.categoriesv2.model.UiCategory

/**
 * Helper to perform conversions [Category] > [UiCategory]
 */
interface CategoryMapper {

    /**
     * Transform a [Category] into a [UiCategory].
     *
     * @param category A single category
     * @param parentCategory an optional parent category to keep the tree hierarchy
     */
    fun mapCategory(
        parentCategory: UiCategory? = null,
        category: Category,
    ): UiCategory
}
