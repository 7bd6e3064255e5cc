/*
 * Builds the navigation action from the filters screen to the multi-selection detail screen, with
 * the chosen filter id in its argument Bundle. The private constructor makes the companion factory
 * the only way in, and callers see only NavDirections.
 */
package com.obvador.platform.view.product.filters.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obvador.platform.view.product.list.ProductListIds

class FiltersFragmentDirections private constructor() {
    private data class ActionFiltersFragmentToFiltersMultiSelectionDetailFragment(
        val filterId: String
    ) : NavDirections {
        override val actionId: Int = ProductListIds.actionToFiltersMultiSelectionDetail

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A new Bundle is built on each access, and this key is the argument name the
                // destination receives.
                result.putString("filterId", this.filterId)
                return result
            }
    }

    companion object {
        fun actionToFiltersMultiSelectionDetail(filterId: String): NavDirections =
            ActionFiltersFragmentToFiltersMultiSelectionDetailFragment(filterId)
    }
}
