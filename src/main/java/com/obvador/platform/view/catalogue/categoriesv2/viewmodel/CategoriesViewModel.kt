/*
 * Declares the state and actions a category screen observes and calls: LiveData streams for
 * loading, errors, title, deep links, navigation and the category list, plus the store behind that
 * list. Callers load categories, then route item taps through openDeepLink or selectCategory.
 */
package com.obvador.platform.view.catalogue.categoriesv2.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.view.catalogue.categoriesv2.model.CategoryNavigation
import com.obvador.platform.view.catalogue.categoriesv2.model.UiCategory
import com.obvador.platform.view.catalogue.categoriesv2.store.CategoryStore

interface CategoriesViewModel {

    val loading: LiveData<Boolean>

    val categoriesStore: CategoryStore

    val error: LiveData<PoqError>

    val title: LiveData<String>

    val deepLink: LiveData<DeepLink>

    val isInitialized: Boolean

    val categoryNavigation: LiveData<CategoryNavigation>

    val categories: LiveData<List<UiCategory>>

    fun loadCategories()

    fun openDeepLink(deepLink: DeepLink)

    fun selectCategory(id: String)
}
