/*
 * Keeps the on-screen category rows in LiveData as one flat list. setCategories maps the top level
 * and saves the domain tree, expandCategory finds a row in that tree and inserts its mapped
 * subcategories after it, and collapseCategory removes rows that reference it as a parent. Until
 * setCategories has run, expand and collapse leave the list unchanged.
 */
package com.obvador.platform.view.catalogue.categoriesv2.store

import androidx.lifecycle.MutableLiveData
import com.obvador.platform.component.categories.domain.model.Category
import com.obvador.platform.view.catalogue.categoriesv2.mapper.CategoryListMapper
import com.obvador.platform.view.catalogue.categoriesv2.model.UiCategory

class CategoryStoreImpl(
    private val domainToUiCategoryListMapper: CategoryListMapper
) : CategoryStore {

    private val categoriesLiveData = MutableLiveData<List<UiCategory>>()
    private var domainCategories: List<Category> = emptyList()

    override fun getCategories(): MutableLiveData<List<UiCategory>> = categoriesLiveData

    /**
     * Only top-level rows are mapped, with no parent; the whole domain tree is kept so later
     * expansions can reach nested subcategories.
     */
    override fun setCategories(categoryList: List<Category>) {
        categoriesLiveData.value = domainToUiCategoryListMapper.mapList(
            parentCategory = null,
            categoryList = categoryList
        )
        domainCategories = categoryList
    }

    override fun collapseCategory(uiCategory: UiCategory) {
        // There is nothing to collapse until setCategories has published a list.
        val categories = categoriesLiveData.value ?: return
        val updatedCategories =
            categories.filter { isChildOf(it, uiCategory).not() }.updateExpanded(uiCategory, false)
        updatedCategories?.let {
            categoriesLiveData.value = it
        }
    }

    override fun expandCategory(uiCategory: UiCategory) {
        val domainCategory = findDomainCategory(domainCategories, uiCategory) ?: return
        val subCategories = domainCategory.subCategories ?: return
        val categories = categoriesLiveData.value ?: return

        // E.g. for [A, B], expanding A with subcategories A1 and A2 gives [A, A1, A2, B] with A
        // marked expanded.
        val updatedCategories = categories.insertCategoriesAfter(
            uiCategory = uiCategory,
            uiCategoryListToAdd = domainToUiCategoryListMapper.mapList(uiCategory, subCategories)
        ).updateExpanded(uiCategory, true)

        updatedCategories?.let {
            categoriesLiveData.value = it
        }
    }

    private fun List<UiCategory>.insertCategoriesAfter(
        uiCategory: UiCategory,
        uiCategoryListToAdd: List<UiCategory>
    ): List<UiCategory> {
        val list = toMutableList()
        // indexOf uses data-class equality, so the passed row must match the stored row in every
        // field, isExpanded included, not just its id.
        val index = list.indexOf(uiCategory)
        list.addAll(index + 1, uiCategoryListToAdd)
        return list
    }

    private fun findDomainCategory(
        domainCategories: List<Category>,
        category: UiCategory
    ): Category? {
        var domainCategory: Category? = null
        // Depth-first: a node's subcategories are searched before its own id is compared, and the
        // first match found is returned.
        for (subCategory in domainCategories) {
            if (subCategory.subCategories.isNotEmpty()) {
                domainCategory = findDomainCategory(subCategory.subCategories, category)
                if (domainCategory != null) {
                    return domainCategory
                }
            }
            if (subCategory.id == category.id) {
                domainCategory = subCategory
                break
            }
        }
        return domainCategory
    }

    /** Returns true if [category] lists [parent] among its parent category references. */
    private fun isChildOf(
        category: UiCategory,
        parent: UiCategory
    ): Boolean {
        return category.parentCategoryReferenceList.any { parentId ->
            parentId.id == parent.id
        }
    }

    private fun List<UiCategory>.updateExpanded(
        category: UiCategory,
        expanded: Boolean
    ): List<UiCategory> {
        return this.map {
            // Rows are matched by id only, so every row with that id is updated and their other
            // fields need not match.
            if (it.id == category.id) {
                it.copy(isExpanded = expanded)
            } else {
                it
            }
        }
    }
}
