/*
 * Drives a step-by-step form picker: each pick is added to a running list and handed, with the
 * pending step, to the SelectForm interactor, which either asks for another step or reports that
 * every form is chosen. A pending step is emitted as a SelectForm action on a buffered channel and
 * its first form's name is published; once all are chosen, the collected picks go to the
 * add-to-cart view model's callback and an Empty action is sent. restoreSelection or an earlier
 * SelectionRequired result must set lastResult before selectProduct can advance.
 */
package com.obvador.platform.view.formselection.form.picker.viewmodel

import com.obvador.platform.component.product.selection.domain.interactor.SelectForm
import com.obvador.platform.component.product.selection.domain.model.FormSelection
import com.obvador.platform.component.product.selection.domain.model.FormWithStock
import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.view.formselection.addtocart.viewmodel.MainAddToCartViewModel
import com.obvador.platform.view.formselection.form.mapper.DomainToUiListFormWithStockMapper
import com.obvador.platform.view.formselection.form.picker.model.PickerAction
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * View model that handles the selection of forms
 *
 * @property mainAddToCartViewModel is used to get the product forms and to pass the selection as a callback parameter
 * @property processFormSelection is used to come up the next possible selections
 * @property domainToUiListFormWithStockMapper is used to create the event data
 */
public class FormSelectionViewModelImpl(
    private val mainAddToCartViewModel: MainAddToCartViewModel,
    private val domainToUiListFormWithStockMapper: DomainToUiListFormWithStockMapper,
    private val processFormSelection: SelectForm,
) : FormSelectionViewModel {

    private var lastResult: FormSelection.SelectionRequired<*>? = null

    /**
     * trySend never suspends, so with the buffer full an action is dropped, and receiveAsFlow
     * hands each action to only one collector.
     */
    private val eventChannel = Channel<PickerAction>(Channel.BUFFERED)

    override val eventFlow: Flow<PickerAction> = eventChannel.receiveAsFlow()

    override val selectedName: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * Forms selected so far.
     */
    private val selectedProducts = mutableListOf<SelectableForm>()

    private fun showStep(list: List<FormWithStock>) {
        // Publishes the name of the first form in the step, so the list must hold at least one
        // entry.
        selectedName.update { list[0].form.name }
        eventChannel.trySend(PickerAction.SelectForm(domainToUiListFormWithStockMapper.map(list, null)))
    }

    override fun selectProduct(form: SelectableForm) {
        selectedProducts.add(form)
        // The pick stays in selectedProducts even when there is no pending step, and nothing else
        // happens.
        val lastResult = lastResult ?: return
        val formSelection = processFormSelection.selectForm(
            lastResult.formList.map { links -> links.map { it.form } },
            lastResult.possibleVariants,
            lastResult.selectedFormList,
            form,
        )
        if (formSelection is FormSelection.AllSelected<*>) {
            // The whole accumulated list is passed, and Empty is sent even if no callback is set.
            val callback = mainAddToCartViewModel.formSelection.value?.formSelected
            callback?.invoke(selectedProducts)
            eventChannel.trySend(PickerAction.Empty)
        } else if (formSelection is FormSelection.SelectionRequired<*>) {
            this.lastResult = formSelection
            showStep(formSelection.formListLeftToSelect[0] as List<FormWithStock>)
        }
    }

    override fun restoreSelection() {
        val selection = mainAddToCartViewModel.formSelection.value?.currentSelection
        if (selection != null && selection.formListLeftToSelect.isNotEmpty() && selection.formListLeftToSelect[0].isNotEmpty()) {
            lastResult = selection
            showStep(selection.formListLeftToSelect[0] as List<FormWithStock>)
        }
    }
}
