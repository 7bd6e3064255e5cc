package com.obvador.platform.view.product.detail.navigator

import android.view.View
import androidx.fragment.app.FragmentManager
import com.obvador.platform.component.product.selection.domain.model.FormWithStock

/**
 * A [NestedFormSelectionNavigator] allows delegating the navigation of the form selection nested screen.
 *
 */
interface NestedFormSelectionNavigator {

    /**
     * Navigates to the screen that allows the user to select all the required forms
     *
     * @param supportFragmentManager The support fragment manager
     * @param view the view from where the navigation is done
     * @param formSelectionRequired The list of variants that require some forms to be selected
     */
    fun navigateToSelection(
        supportFragmentManager: FragmentManager,
        view: View,
        formSelectionRequired: List<List<FormWithStock>>
    )
}
