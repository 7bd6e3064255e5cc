/*
 * View extensions for category rows that set image visibility, start padding by nesting level and
 * an accessibility description. Each one returns without touching the view when its key argument
 * is null.
 */
package com.obvador.platform.view.catalogue.categoriesv2.ui

import android.view.View
import com.obvador.platform.view.catalogue.categoriesv2.R

fun View.applyImageVisibility(
    isThereParentWithImage: Boolean?,
    ownImage: String?
) {
    if (isThereParentWithImage != null) {
        // An own image shows. Without one, a parent image makes the view INVISIBLE, so it keeps
        // its layout space. Otherwise it is GONE.
        visibility = when {
            ownImage != null -> View.VISIBLE
            isThereParentWithImage -> View.INVISIBLE
            else -> View.GONE
        }
    }
}

fun View.applyIndentPadding(level: Int?) {
    if (level != null) {
        val indent = context.resources.getDimensionPixelSize(R.dimen.category_productsv2_indent)
        // Start padding is the indent dimension times level, so level 2 gives twice the indent.
        // The other three sides are set to zero.
        setPadding(indent * level, 0, 0, 0)
    }
}

fun View.applyContentDescription(
    categoryContentDescriptionName: String?,
    categoryContentDescriptionHasSubcategories: Boolean?,
    categoryContentDescriptionIsExpanded: Boolean?
) {
    if (categoryContentDescriptionName != null) {
        var description = categoryContentDescriptionName
        // Expanded or collapsed text is appended only when subcategories is true. A null expanded
        // flag reads as collapsed.
        if (categoryContentDescriptionHasSubcategories == true) {
            val stateRes = if (categoryContentDescriptionIsExpanded == true) {
                R.string.accessibility_expanded
            } else {
                R.string.accessibility_collapsed
            }
            description += " " + resources.getString(stateRes)
        }
        contentDescription = description
    }
}
