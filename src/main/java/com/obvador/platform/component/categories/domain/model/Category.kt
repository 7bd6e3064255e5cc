/*
 * One node of a category hierarchy; subCategories holds child nodes of the same type, nesting to
 * any depth.
 */
package com.obvador.platform.component.categories.domain.model

import com.obvador.platform.component.links.domain.model.DeepLink

data class Category(
    val id: String,
    val name: String,
    val imageUrl: String?,
    val deepLink: DeepLink?,
    val subCategories: List<Category>,
    val customData: Any?
) {
    companion object
}
