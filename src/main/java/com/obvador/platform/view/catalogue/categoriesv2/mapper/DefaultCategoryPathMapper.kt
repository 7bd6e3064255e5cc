/*
 * Resolves a category id into navigation data: the category's name, its immediate parent id and a
 * '>'-joined label that runs from the top ancestor down to the category, with empty strings when a
 * value is missing.
 */
package com.obvador.platform.view.catalogue.categoriesv2.mapper

import com.obvador.platform.view.catalogue.categoriesv2.model.CategoryNavigation
import com.obvador.platform.view.catalogue.categoriesv2.model.UiCategory

class DefaultCategoryPathMapper : CategoryPathMapper {

    /**
     * For C with references [B, A], the names are [C, B, A] and the label is A>B>C. An unknown id
     * yields an empty label, and the emptiness check keeps reduce from throwing on an empty list.
     */
    private fun buildPathLabel(uiCategory: UiCategory?, uiCategoryList: List<UiCategory>): String {
        // Names go from the category up to its ancestors; reversed to read from the top
        return collectAncestorNames(uiCategory, uiCategoryList)
            .takeIf { it.isNullOrEmpty().not() }
            ?.reversed()
            ?.reduce { acc, element -> "$acc>$element" } ?: ""
    }

    private fun collectAncestorNames(
        uiCategory: UiCategory?,
        uiCategoryList: List<UiCategory>,
    ): List<String>? {
        // Returns null for a null category. References with no matching category in the list are
        // dropped, so a gap shortens the label.
        return (uiCategory?.parentCategoryReferenceList?.mapNotNull { parentReference ->
            uiCategoryList.firstOrNull { it.id == parentReference.id }?.name
        } ?: return null).toMutableList().also {
            it.add(0, uiCategory.name)
        }
    }

    override fun resolvePath(categoryId: String, uiCategoryList: List<UiCategory>): CategoryNavigation {
        val categoryWithPath = uiCategoryList.firstOrNull { category ->
            category.id == categoryId
        }
        val categoryName = categoryWithPath?.name ?: ""
        // Index 0 is the immediate parent, because ParentCategoryReferenceListMapper puts the
        // parent before its own ancestors.
        val parentId = categoryWithPath?.parentCategoryReferenceList?.getOrNull(0)?.id ?: ""
        val path = buildPathLabel(
            uiCategory = categoryWithPath,
            uiCategoryList = uiCategoryList,
        )
        return CategoryNavigation(
            categoryId = categoryId,
            categoryName = categoryName,
            parentCategoryId = parentId,
            categoryTree = path,
        )
    }
}
