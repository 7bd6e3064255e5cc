/*
 * Applies a newly chosen form to the current selection, then rebuilds the whole FormSelection. The
 * new form replaces a selected form with the same name in place, or is appended if none matches.
 */
package com.obvador.platform.component.product.selection.domain.interactor

import com.obvador.platform.component.product.selection.domain.model.FormSelection
import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.component.product.selection.domain.model.Variant

internal class SelectFormImpl(
    private val createCurrentSelection: CreateCurrentSelection
) : SelectForm {

    private fun indexOfSelectedForm(selectedFormList: List<SelectableForm>, form: SelectableForm): Int? {
        val selectedForm = findSelectedForm(selectedFormList = selectedFormList, form = form)
        return if (selectedForm != null) {
            selectedFormList.indexOf(selectedForm)
        } else null
    }

    /**
     * Matches by name, not id, so a pick replaces the earlier one that shares its name.
     */
    private fun findSelectedForm(selectedFormList: List<SelectableForm>, form: SelectableForm): SelectableForm? {
        return selectedFormList.find { formToSearch -> formToSearch.name == form.name }
    }

    override fun <T : Variant> selectForm(
        forms: List<List<SelectableForm>>,
        variants: List<T>,
        selectedForms: List<SelectableForm>,
        formToSelect: SelectableForm
    ): FormSelection<T> {
        // Works on a copy, so the caller's list is left untouched.
        val selectionToApply = selectedForms.toMutableList()

        // The index is taken before removal, so reinserting there puts the new form where the old
        // one was. For example, [A, B] with C named like B becomes [A, C], while an unmatched C
        // gives [A, B, C].
        val previousItemIndex = indexOfSelectedForm(selectedForms, formToSelect)
        val previousSelectedForm = findSelectedForm(selectedForms, formToSelect)
        if (previousSelectedForm != null) selectionToApply.remove(previousSelectedForm)
        if (previousItemIndex != null) {
            selectionToApply.add(previousItemIndex, formToSelect)
        } else {
            selectionToApply.add(formToSelect)
        }

        // createSelection may still drop the new form, or others, when no variant combines them
        // with the picks from earlier rows.
        return createCurrentSelection.createSelection(forms, variants, selectionToApply)
    }
}
