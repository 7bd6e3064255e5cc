package com.obvador.platform.view.catalogue.categoriesv2.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.categories.domain.model.Category
import com.obvador.platform.view.catalogue.categoriesv2.model.ParentCategoryReference
import com.obvador.platform.view.catalogue.categoriesv2.model.UiCategory

/**
 * Helper to perform conversions [Category] > [UiCategory]
 *
 * @param parentCategoryToParentCategoryReferenceListMapper builds the parent reference list from a parent [UiCategory]
 *
 */
class DefaultCategoryMapper(
    private val parentCategoryToParentCategoryReferenceListMapper: Mapper<List<ParentCategoryReference>, UiCategory>,
) : CategoryMapper {

    /**
     * Transform [Category] into [UiCategory].
     *
     * @param parentCategory an optional parent category to keep the tree hierarchy
     * @param category A single category
     */
    override fun mapCategory(
        parentCategory: UiCategory?,
        category: Category,
    ): UiCategory {
        // A root category with no parent gets an empty reference list. Sub-categories are not
        // mapped here; only whether any exist is recorded, and every category starts collapsed.
        return UiCategory(
            id = category.id,
            parentCategoryReferenceList = parentCategory?.let { parentCategoryToParentCategoryReferenceListMapper.map(it) } ?: emptyList(),
            name = category.name,
            imageUrl = category.imageUrl,
            deepLink = category.deepLink,
            hasSubCategories = category.subCategories.isNotEmpty(),
            isExpanded = false,
            customData = category.customData,
        )
    }
}
