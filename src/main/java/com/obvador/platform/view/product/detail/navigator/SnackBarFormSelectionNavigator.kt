/*
 * Warns the user with an indefinite snack bar when the first form that still needs a choice is a
 * Size. Only element zero is checked, so a Size further down the list shows nothing. The message
 * text is a string resource read through the view's context.
 */
package com.obvador.platform.view.product.detail.navigator

import android.view.View
import androidx.fragment.app.FragmentManager
import com.obvador.app.platform.presentation.system.SnackBarDisplay
import com.obvador.platform.component.product.selection.domain.model.FormWithStock
import com.obvador.platform.component.product.selection.domain.model.form.Size
import com.obvador.platform.view.product.detail.DetailStrings

/**
 * Shows the snackBar with a required message when the first form that requires selection is a size
 *
 */
class SnackBarFormSelectionNavigator(private val customSnackBar: SnackBarDisplay) : FormSelectionNavigator {

    override fun showSnackBar(
        supportFragmentManager: FragmentManager,
        view: View,
        formSelectionRequired: List<FormWithStock>
    ) {

        // The emptiness check guards the [0] access; for example, a two-item list whose first form
        // is not a Size and whose second is a Size shows no message.
        if (formSelectionRequired.isNotEmpty() && formSelectionRequired[0].form is Size) {
            customSnackBar.showIndefinite(
                view,
                view.context.getString(DetailStrings.sizeSelectionRequired)
            )
        }
    }
}
