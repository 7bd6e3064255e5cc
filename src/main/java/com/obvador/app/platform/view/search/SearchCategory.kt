/*
 * Builds breadcrumb-style category labels for a search item, and JvmName exposes them to Java as
 * static methods of SearchItemFormatter. The first parent name is appended as is, and each later
 * one goes through a localized format string. For example, parents [A, B] with category C give A,
 * then the formatted B, then the formatted C.
 */
@file:JvmName("SearchItemFormatter")

package com.obvador.app.platform.view.search

import android.content.Context
import com.obvador.app.platform.domain.product.search.models.SearchItem
import com.obvador.search.SearchStringIds

/**
 * With a non-null but empty parent list, the result is only the formatted category title, not the
 * bare title.
 */
fun SearchItem.getFullCategoryTitle(context: Context): String {
    val parentCategoryTitle = StringBuilder()
    val parentCategories = this.parentCategories
    if (parentCategories != null) {
        var isFirst = true
        for (name in parentCategories) {
            if (isFirst) {
                parentCategoryTitle.append(name)
                isFirst = false
            } else {
                parentCategoryTitle.append(context.getString(SearchStringIds.categoryPathFormat, name))
            }
        }
        parentCategoryTitle.append(context.getString(SearchStringIds.categoryPathFormat, this.categoryTitle))
    } else {
        parentCategoryTitle.append(this.categoryTitle)
    }
    return parentCategoryTitle.toString()
}

/**
 * Unlike the full title, this leaves out categoryTitle, uses a separate format string and returns
 * an empty string when there are no parents.
 */
fun SearchItem.getParentCategoryTitle(context: Context): String {
    val parentCategoryTitle = StringBuilder()
    val parentCategories = this.parentCategories

    if (parentCategories != null) {
        var isFirst = true
        for (name in parentCategories) {
            if (isFirst) {
                parentCategoryTitle.append(name)
                isFirst = false
            } else {
                parentCategoryTitle.append(context.getString(SearchStringIds.parentCategoryPathFormat, name))
            }
        }
    }
    return parentCategoryTitle.toString()
}
