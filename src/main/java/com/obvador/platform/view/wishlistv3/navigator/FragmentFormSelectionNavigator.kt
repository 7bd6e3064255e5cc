/*
 * Shows form selection for the wishlist by navigating to the product interaction destination
 * through the current navigation child fragment. If there is no such fragment, it adds a bottom
 * sheet picker through the given fragment manager instead.
 */
package com.obvador.platform.view.wishlistv3.navigator

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import com.obvador.platform.component.product.selection.domain.model.FormWithStock
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.view.formselection.form.picker.view.listtext.ui.PoqFormPickerTextBottomSheetFragment
import com.obvador.platform.view.wishlistv3.ui.navigation.WishlistDirections

class FragmentFormSelectionNavigator : FormSelectionNavigator {
  override fun showFormSelection(
    supportFragmentManager: FragmentManager,
    view: View,
    formSelectionRequired: List<List<FormWithStock>>,
  ) {
    // Only whether the outer list is empty matters here: an empty list shows nothing, and the
    // inner lists are never read.
    if (formSelectionRequired.isNotEmpty()) {
      // The elvis fallback runs only when getCurrentNavChildFragment returns null, because
      // findNavController returns a non-null controller and navigate yields Unit.
      view
        .context
        .getCurrentNavChildFragment()
        ?.findNavController()
        ?.navigate(WishlistDirections.actionGlobalProductInteractionFragment())
        ?: run {
          // No navigation host available: show the picker as a bottom sheet instead
          PoqFormPickerTextBottomSheetFragment().also { fragment ->
            supportFragmentManager
              .beginTransaction()
              .add(fragment, "sheet")
              .commit()
          }
        }
    }
  }
}
