package com.obvador.app.platform.presentation.category.model

import com.obvador.app.platform.domain.category.models.Category

/**
 * Presentation model for the Category
 *
 * @property category the wrapped category
 * @property level the level of the category
 *
 * @responsibility Represent the category for presentation purposes
 * @uses [Category]
 */
data class PresentationCategory(
    val category: Category,
    var level: Int
) {
    /**
     * Declared in the body, so children and status are outside equals, hashCode and copy; two
     * wrappers of the same category and level compare equal.
     */
    val children: MutableList<PresentationCategory> = mutableListOf()

    /**
     * The status of the category [NOT_EXPANDED] for not expanded, [EXPANDED] for expanded and [LOADING] for
     * loading
     */
    var status: Int = NOT_EXPANDED

    companion object {
        const val NOT_EXPANDED: Int = 0
        const val EXPANDED: Int = 1
        const val LOADING: Int = 2
    }
}
