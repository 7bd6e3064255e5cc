/*
 * Supplies NavDirections for the filter and sort destinations of the product list. The private
 * constructor leaves the companion functions as the only way in, and each call builds a new
 * ActionOnlyNavDirections that carries only an action id and no arguments.
 */
package com.obvador.platform.view.product.list.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obvador.platform.view.product.list.ProductListIds

class ProductListDirections private constructor() {

    companion object {

        fun actionShowFilters(): NavDirections = ActionOnlyNavDirections(
            ProductListIds.actionShowFilters
        )


        fun actionShowSort(): NavDirections = ActionOnlyNavDirections(
            ProductListIds.actionShowSort
        )

    }
}
