package com.obvador.platform.view.product.detail.navigator

import android.view.View
import androidx.fragment.app.FragmentManager
import com.obvador.platform.component.product.selection.domain.model.FormWithStock

/**
 * A [FormSelectionNavigator] allows delegating the selection of forms in a product detail screen
 *
 */
interface FormSelectionNavigator {

    /**
     * Shows a given component to let the user understand that forms must be provided
     *
     * @param supportFragmentManager The support fragment manager
     * @param view the view from where the action is done
     * @param formSelectionRequired The list of forms that require the user selection
     */
    fun showSnackBar(supportFragmentManager: FragmentManager, view: View, formSelectionRequired: List<FormWithStock>)
}
