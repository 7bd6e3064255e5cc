/*
 * Pairs a parent category id with whether that parent has an image.
 */
package com.obvador.platform.view.catalogue.categoriesv2.model

data class ParentCategoryReference(
    val id: String,
    val hasImage: Boolean
)
