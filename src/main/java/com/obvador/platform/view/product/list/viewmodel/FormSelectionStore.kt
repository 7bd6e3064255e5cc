package com.obvador.platform.view.product.list.viewmodel

import com.obvador.platform.component.product.list.domain.model.Listing
import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import kotlinx.coroutines.flow.StateFlow

/**
 * Source of truth for each product's transient form selection.
 * Keyed by listing id.
 */
interface FormSelectionStore {

    /** StateFlow of the full selections map, keyed by listing id. */
    val selections: StateFlow<Map<String, SelectableForm>>

    /** Stores a new form selection for a product listing. */
    fun selectForm(id: String, form: SelectableForm)

    /**
     * Returns the cached selection if present; otherwise derives the default from the listing,
     * caches it, and returns it. Returns null if the listing has no variant groups or no forms
     * to select from.
     */
    fun resolveSelection(listing: Listing): SelectableForm?
}
