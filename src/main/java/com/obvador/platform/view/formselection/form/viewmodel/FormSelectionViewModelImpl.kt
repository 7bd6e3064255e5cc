/*
 * Turns a product's form selection into UI groups and picks out the groups shown for single and
 * multi selection. updateSelection maps the available and selected domain forms into nested lists
 * of UiFormWithStock and publishes all groups. It then scans them for the last group led by a
 * Colour and the last group led by a Size. Each result is written through setIfChanged, and an
 * empty list is published when no group matches.
 */
package com.obvador.platform.view.formselection.form.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.platform.component.product.selection.domain.model.FormSelection
import com.obvador.platform.component.product.selection.domain.model.Variant
import com.obvador.platform.component.product.selection.domain.model.form.Colour
import com.obvador.platform.component.product.selection.domain.model.form.Size
import com.obvador.platform.core.ui.livedata.setIfChanged
import com.obvador.platform.view.formselection.form.mapper.DomainToUiNestedFormWithStockMapper
import com.obvador.platform.view.formselection.form.model.UiFormWithStock

/**
 * Class of [FormSelectionViewModel]
 *
 * default implementation
 */
class FormSelectionViewModelImpl(
    private val domainToUiListOfListFormWithStockMapper: DomainToUiNestedFormWithStockMapper
) : FormSelectionViewModel {

    private val singleSelectionFormsData: MutableLiveData<List<UiFormWithStock>> = MutableLiveData()

    private val multiSelectionFormsData: MutableLiveData<List<UiFormWithStock>> = MutableLiveData()

    /**
     * Holds every mapped group, including those that feed neither single nor multi selection. It
     * is exposed only through groupedForms, not through the interface.
     */
    private val groupedFormsData = MutableLiveData<List<List<UiFormWithStock>>>()

    override val singleSelectionForms: MutableLiveData<List<UiFormWithStock>>
        get() = singleSelectionFormsData

    override val multiSelectionForms: MutableLiveData<List<UiFormWithStock>>
        get() = multiSelectionFormsData

    val groupedForms: MutableLiveData<List<List<UiFormWithStock>>>
        get() = groupedFormsData

    override fun <T : Variant> updateSelection(currentSelection: FormSelection<T>) {
        val availableUiForms = domainToUiListOfListFormWithStockMapper.map(
            currentSelection.formList,
            currentSelection.selectedFormList
        )
        groupedForms.setIfChanged(availableUiForms)

        // The last non-empty group starting with a colour is used
        var single: List<UiFormWithStock> = emptyList()
        // Only the first element decides a group's kind. For groups [[Red, Blue], [S, M],
        // [Green]], single ends as [Green] and multi, below, as [S, M].
        availableUiForms.forEach { nestedForm ->
            if (nestedForm.isNotEmpty() && nestedForm[0].form is Colour) {
                single = nestedForm
            }
        }
        singleSelectionForms.setIfChanged(single)

        // The last non-empty group starting with a size is used
        var multi: List<UiFormWithStock> = emptyList()
        availableUiForms.forEach { nestedForm ->
            if (nestedForm.isNotEmpty() && nestedForm[0].form is Size) {
                multi = nestedForm
            }
        }
        multiSelectionForms.setIfChanged(multi)
    }
}
