package com.obvador.platform.view.catalogue.categoriesv2.mapper

import com.obvador.platform.component.categories.domain.model.Category
import com.obvador.platform.view.catalogue.categoriesv2.model.UiCategory

/**
 * Helper to perform conversions [Category] > [UiCategory]
 *
 * @param domainToUiCategoryMapper Implementation of [CategoryMapper] to transform [Category]
 *
 */
class DefaultCategoryListMapper(
    private val domainToUiCategoryMapper: CategoryMapper,
) : CategoryListMapper {

    /**
     * Transform a list of [Category] into a list of [UiCategory].
     *
     * @param parentCategory an optional parent category to keep the tree hierarchy
     * @param categoryList A list of categories
     */
    override fun mapList(
        parentCategory: UiCategory?,
        categoryList: List<Category>,
    ): List<UiCategory> {
        // Output keeps input order and size, and an empty list gives an empty list. The parent is
        // passed unchanged, so every child gets the same parent reference list.
        return categoryList.map { category ->
            val uiCategory = domainToUiCategoryMapper.mapCategory(
                parentCategory = parentCategory,
                category = category,
            )
            uiCategory
        }
    }
}
