/*
 * Lets callers show form selection without knowing how it is displayed, given a fragment manager,
 * a view and the pending form groups.
 */
package com.obvador.platform.view.wishlistv3.navigator

import android.view.View
import androidx.fragment.app.FragmentManager
import com.obvador.platform.component.product.selection.domain.model.FormWithStock

interface FormSelectionNavigator {

  fun showFormSelection(
    supportFragmentManager: FragmentManager,
    view: View,
    formSelectionRequired: List<List<FormWithStock>>,
  )
}
