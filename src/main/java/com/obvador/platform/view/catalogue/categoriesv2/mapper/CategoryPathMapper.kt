package com.obvador.platform.view.catalogue.categoriesv2.mapper

import com.obvador.platform.view.catalogue.categoriesv2.model.CategoryNavigation
import com.obvador.platform.view.catalogue.categoriesv2.model.UiCategory

/**
 * Interface to map a category id to navigation metadata
 */
interface CategoryPathMapper {

    /**
     * It resolves a [UiCategory] identifier to its navigation metadata
     * @param categoryId id of the required category
     * @param uiCategoryList full list of categories
     * @return a [CategoryNavigation] or a default navigation. It never returns null.
     */
    fun resolvePath(categoryId: String, uiCategoryList: List<UiCategory>): CategoryNavigation
}
