/*
 * Carries a category's id, name, parent id and tree string for navigation.
 */
package com.obvador.platform.view.catalogue.categoriesv2.model

data class CategoryNavigation(
    val categoryId: String,
    val categoryName: String,
    val parentCategoryId: String,
    val categoryTree: String
)
