/*
 * Exposes category rows as observable LiveData built from domain categories, with operations to
 * expand or collapse a single row within that list.
 */
package com.obvador.platform.view.catalogue.categoriesv2.store

import androidx.lifecycle.LiveData
import com.obvador.platform.component.categories.domain.model.Category
import com.obvador.platform.view.catalogue.categoriesv2.model.UiCategory

interface CategoryStore {

    fun setCategories(categoryList: List<Category>)

    fun getCategories(): LiveData<List<UiCategory>>

    fun collapseCategory(uiCategory: UiCategory)

    fun expandCategory(uiCategory: UiCategory)
}
