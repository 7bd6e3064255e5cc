/*
 * Binds one multi-selection option to a row. setItem stores the item and publishes its label and
 * checked state. setChecked sends a copy with the new isSelected to the MultiSelectionFilterStore.
 * setChecked does not update isChecked itself, so the row shows the new state only after setItem
 * runs again with the updated item.
 */
package com.obvador.platform.view.product.filters.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.platform.view.product.filters.model.UiFilterMultiSelectionItem
import com.obvador.platform.view.product.filters.store.MultiSelectionFilterStore

/**
 * Implementation of [MultiSelectionItemViewModel]
 *
 * Convenience for accessing, updating and removing an multi selection filter element
 * @property multiSelectionStore Multi selection filter store
 * */
internal class MultiSelectionItemViewModelImpl(
        private val multiSelectionStore: MultiSelectionFilterStore
) :
    MultiSelectionItemViewModel {
    val selectedItem: MutableLiveData<UiFilterMultiSelectionItem> = MutableLiveData()
    override val title: MutableLiveData<String> = MutableLiveData()

    override val isChecked: MutableLiveData<Boolean> = MutableLiveData()

    override fun setItem(item: UiFilterMultiSelectionItem) {
        selectedItem.value = item
        title.value = item.label
        isChecked.value = item.isSelected
    }

    override fun setChecked(checked: Boolean) {
        // Does nothing until setItem has stored an item.
        selectedItem.value?.let { multiSelectionItem ->
            multiSelectionStore.updateMultiSelectionItem(multiSelectionItem.copy(isSelected = checked))
        }
    }
}
