/*
 * Bridges the categories screen to app navigation by unpacking a CategoryNavigation into
 * goToCategory's separate arguments, with the host context passed through.
 */
package com.obvador.app.platform.navigation

import android.content.Context
import com.obvador.platform.view.catalogue.categoriesv2.model.CategoryNavigation
import com.obvador.platform.view.catalogue.categoriesv2.navigator.CategoryNavigator

class CategoriesNavigator(private val navigator: AppNavigator) : CategoryNavigator {
    override fun openCategory(hostContext: Context?, categoryNavigationDTO: CategoryNavigation) {
        // The arguments are positional and all land in String? parameters, so their order must
        // match goToCategory's.
        navigator.goToCategory(
            hostContext,
            categoryNavigationDTO.categoryId,
            categoryNavigationDTO.parentCategoryId,
            categoryNavigationDTO.categoryName,
            categoryNavigationDTO.categoryTree
        )
    }
}
