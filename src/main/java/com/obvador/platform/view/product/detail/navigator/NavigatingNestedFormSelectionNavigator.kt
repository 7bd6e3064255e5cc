/*
 * Sends the user from the product detail screen to the nested form selection screen. It finds the
 * navigation child fragment from the view's context and takes that fragment's navigation
 * controller. It then gives navigateIfCurrent both the product detail destination id and the
 * direction to form selection.
 */
package com.obvador.platform.view.product.detail.navigator

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import com.obvador.platform.component.product.selection.domain.model.FormWithStock
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.core.ui.navigation.navigateIfCurrent
import com.obvador.platform.view.product.detail.ProductDetailIds
import com.obvador.platform.view.product.detail.ui.ProductDetailFragmentDirections

/**
 * A [NestedFormSelectionNavigator] that navigates to the form selection nested screen.
 *
 */
class NavigatingNestedFormSelectionNavigator : NestedFormSelectionNavigator {

    override fun navigateToSelection(
        supportFragmentManager: FragmentManager,
        view: View,
        formSelectionRequired: List<List<FormWithStock>>
    ) {
        // An empty outer list leaves the screen where it is; what the inner lists hold plays no
        // part in the decision.
        if (formSelectionRequired.isNotEmpty()) {
            // When the context yields no current navigation child fragment, the call ends without
            // navigating.
            view.context.getCurrentNavChildFragment()?.let {
                it.findNavController().navigateIfCurrent(
                    destinationId = ProductDetailIds.productDetailDestination,
                    direction = ProductDetailFragmentDirections.toFormSelection()
                )
            }
        }
    }
}
