package com.obvador.platform.view.product.list.viewmodel

import com.obvador.platform.component.product.list.domain.model.Listing
import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.component.product.selection.domain.model.form.Colour
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * State holder for transient per-card product form selection.
 * Keyed by listing id.
 */
class FormSelectionStoreImpl : FormSelectionStore {

    private val selectionsFlow = MutableStateFlow<Map<String, SelectableForm>>(emptyMap())

    override val selections: StateFlow<Map<String, SelectableForm>> = selectionsFlow

    override fun selectForm(id: String, form: SelectableForm) {
        storeSelection(id, form)
    }

    override fun resolveSelection(listing: Listing): SelectableForm? {
        // A cached entry always wins, even if the listing's forms have since changed; only
        // selectForm replaces it.
        selections.value[listing.id]?.let { return it }
        val formList = findFormList(listing)
        if (listing.variantGroups.isEmpty() || formList.isNullOrEmpty()) return null
        return pickDefaultForm(formList, listing).also { storeSelection(listing.id, it) }
    }

    /**
     * Prefers a form whose id is among the first variant group's form ids, else falls back to the first form.
     */
    private fun pickDefaultForm(formList: List<SelectableForm>, listing: Listing): SelectableForm {
        // variantGroups[0] and first() cannot throw here: resolveSelection returns null before
        // this when either list is empty.
        return formList.firstOrNull { listing.variantGroups[0].formsIds.contains(it.id) } ?: formList.first()
    }

    /**
     * Looks for the first non-empty form list starting with a color and returns it.
     * If no color list is found, returns the first non-empty form list whose first form has an image url.
     */
    private fun findFormList(listing: Listing): List<SelectableForm>? {
        // Colour lists take priority over any earlier image-bearing list. With forms [[sizes],
        // [image forms], [colours]], the colour list is returned.
        val listOfColor = listing.forms.find {
            it.isNotEmpty() && it[0] is Colour
        }
        return listOfColor ?: listing.forms.find {
            it.isNotEmpty() && it[0].imageUrl != null
        }
    }

    private fun storeSelection(id: String, form: SelectableForm) {
        // Copies rather than mutates, so maps already emitted stay unchanged and update can retry
        // from a fresh snapshot.
        selectionsFlow.update { current ->
            current.toMutableMap().also { it[id] = form }
        }
    }
}
