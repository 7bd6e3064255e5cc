/*
 * Contract for turning domain categories into UI categories, optionally under one parent that each
 * mapped item references.
 */
package com.obvador.platform.view.catalogue.categoriesv2.mapper

import com.obvador.platform.component.categories.domain.model.Category
import com.obvador.platform.view.catalogue.categoriesv2.model.UiCategory

interface CategoryListMapper {

    fun mapList(
        parentCategory: UiCategory? = null,
        categoryList: List<Category>,
    ): List<UiCategory>
}
