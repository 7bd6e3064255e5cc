/*
 * Describes one row of the category list: its name, image, deep link, parent references, whether
 * it has subcategories and whether they are currently shown.
 */
package com.obvador.platform.view.catalogue.categoriesv2.model

import com.obvador.platform.component.links.domain.model.DeepLink

data class UiCategory(
    val id: String,
    val parentCategoryReferenceList: List<ParentCategoryReference>,
    val name: String,
    val imageUrl: String?,
    val deepLink: DeepLink?,
    val hasSubCategories: Boolean,
    val isExpanded: Boolean,
    val customData: Any?
)
