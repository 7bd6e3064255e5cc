/*
 * Holds a selection that still needs form choices, plus a callback that receives the list of forms
 * the user picks.
 */
package com.obvador.platform.view.formselection.addtocart.model

import com.obvador.platform.component.product.selection.domain.model.FormSelection
import com.obvador.platform.component.product.selection.domain.model.SelectableForm

data class FormSelectionRequired(
    val currentSelection: FormSelection.SelectionRequired<*>,
    val formSelected: (forms: List<SelectableForm>) -> Unit,
)
