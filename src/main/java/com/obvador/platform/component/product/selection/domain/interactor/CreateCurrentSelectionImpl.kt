/*
 * Builds a FormSelection by walking the rows of forms in order. Each row is first narrowed to what
 * the forms accepted from earlier rows still allow, and then its requested form is picked. Because
 * of this order, earlier rows take precedence over later ones.
 */
package com.obvador.platform.component.product.selection.domain.interactor

import com.obvador.platform.component.product.selection.domain.model.FormSelection
import com.obvador.platform.component.product.selection.domain.model.FormWithStock
import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.component.product.selection.domain.model.Variant

internal class CreateCurrentSelectionImpl(
    private val getUpdatedFormList: GetUpdatedFormList,
    private val getSelectedForm: GetSelectedForm,
    private val getPossibleVariants: GetPossibleVariants,
    private val getFormListLeftToSelect: GetFormListLeftToSelect
) : CreateCurrentSelection {

    override fun <T : Variant> createSelection(
        forms: List<List<SelectableForm>>,
        variants: List<T>,
        selectedForms: List<SelectableForm>
    ): FormSelection<T> {
        val tempSelectedFormList = mutableListOf<SelectableForm>()
        // Holds one stock-annotated row per input row, in input order, including rows that end up
        // empty.
        val formChunks = mutableListOf<List<FormWithStock>>()

        forms.forEach { availableForms ->
            val formListWithStock = getUpdatedFormList.getUpdatedFormList(
                variants,
                tempSelectedFormList,
                availableForms
            )
            // A requested form that earlier picks ruled out is absent from the narrowed row and is
            // silently dropped. For example, rows [[Red, Blue], [S, M]] with requested [Blue, M]
            // and no variant tagged both Blue and M accept only Blue.
            getSelectedForm.getSelectedForm(formListWithStock, selectedForms)?.apply {
                tempSelectedFormList.add(this)
            }
            formChunks.add(formListWithStock)
        }

        val possibleVariants: List<T> = getPossibleVariants.getPossibleVariants(variants, tempSelectedFormList)
        // At most one form is accepted per row, so equal counts mean every row has a pick.
        return if (forms.size != tempSelectedFormList.size) {
            FormSelection.SelectionRequired(
                formChunks,
                tempSelectedFormList,
                possibleVariants,
                getFormListLeftToSelect.filterFormListLeftToSelect(
                    formChunks,
                    tempSelectedFormList
                )
            )
        } else {
            FormSelection.AllSelected(
                formChunks,
                tempSelectedFormList,
                possibleVariants[0]
            )
        }
    }
}
