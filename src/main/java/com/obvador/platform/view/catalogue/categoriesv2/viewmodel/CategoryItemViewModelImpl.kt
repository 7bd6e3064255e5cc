/*
 * Copies one UiCategory into row LiveData and keeps the category so that onClick can act on it
 * through the parent CategoriesViewModel and its store.
 */
package com.obvador.platform.view.catalogue.categoriesv2.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.platform.view.catalogue.categoriesv2.model.UiCategory

class CategoryItemViewModelImpl(
    private val categoriesViewModel: CategoriesViewModel
) : CategoryItemViewModel {

    override val name = MutableLiveData<String>()

    override val description = MutableLiveData<String>()

    override val level = MutableLiveData<Int>()

    override val hasSelectedChild = MutableLiveData<Boolean>()

    override val isSelectable = MutableLiveData<Boolean>()

    override val isExpandable = MutableLiveData<Boolean>()

    val category = MutableLiveData<UiCategory>()

    override fun bind(uiCategory: UiCategory) {
        category.value = uiCategory
        name.value = uiCategory.name
        description.value = uiCategory.imageUrl
        // Depth is the count of parent references, so a category with two ancestors reports level
        // 2.
        level.value = uiCategory.parentCategoryReferenceList.size
        hasSelectedChild.value = uiCategory.parentCategoryReferenceList.any { it.hasImage }
        // Only categories without sub-categories are selectable.
        isSelectable.value = !uiCategory.hasSubCategories
        isExpandable.value = uiCategory.isExpanded
    }

    /**
     * Ignored until bind has run. A deep link wins over everything else; otherwise a parent
     * toggles between expanded and collapsed through the store, and only a leaf without a deep
     * link is passed to selectCategory.
     */
    override fun onClick() {
        category.value?.let {
            with(it) {
                if (deepLink != null) {
                    categoriesViewModel.openDeepLink(deepLink)
                } else if (hasSubCategories && isExpanded) {
                    categoriesViewModel.categoriesStore.collapseCategory(this)
                } else if (hasSubCategories && !isExpanded) {
                    categoriesViewModel.categoriesStore.expandCategory(this)
                } else {
                    categoriesViewModel.selectCategory(id)
                }
            }
        }
    }
}
