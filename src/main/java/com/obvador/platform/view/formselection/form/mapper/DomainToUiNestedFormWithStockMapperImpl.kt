/*
 * Maps grouped forms to grouped UI models by handing each inner list to the list mapper, after
 * resolving which form is selected within that group.
 */
package com.obvador.platform.view.formselection.form.mapper

import com.obvador.platform.component.product.selection.domain.interactor.GetSelectedForm
import com.obvador.platform.component.product.selection.domain.model.FormWithStock
import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.view.formselection.form.model.UiFormWithStock

/**
 * Maps a nested list of [FormWithStock] into a nested list of [UiFormWithStock]
 */
internal class DomainToUiNestedFormWithStockMapperImpl(
    private val domainToUiListFormWithStockMapper: DomainToUiListFormWithStockMapper,
    private val getSelectedForm: GetSelectedForm

) : DomainToUiNestedFormWithStockMapper {

    override fun map(formWithStockList: List<List<FormWithStock>>, selectedFormList: List<SelectableForm?>): List<List<UiFormWithStock>> {
        // Null entries are dropped from selectedFormList, and the full remaining list goes with
        // every group, leaving GetSelectedForm to choose that group's selection. The outer order
        // and size are kept.
        return formWithStockList.map { group: List<FormWithStock> ->
            domainToUiListFormWithStockMapper.map(
                formWithStockList = group,
                selectedForm = getSelectedForm.getSelectedForm(group, selectedFormList.filterNotNull())
            )
        }
    }
}
