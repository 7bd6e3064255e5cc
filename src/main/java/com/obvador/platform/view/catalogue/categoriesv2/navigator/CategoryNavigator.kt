/*
 * Declares how a category screen is opened, given an optional context and the category's
 * navigation details.
 */
package com.obvador.platform.view.catalogue.categoriesv2.navigator

import android.content.Context
import com.obvador.platform.view.catalogue.categoriesv2.model.CategoryNavigation

interface CategoryNavigator {
    fun openCategory(context: Context?, categoryNavigation: CategoryNavigation)
}
