package com.obvador.platform.component.product.list.domain.model

/**
 * Data class that represent an items that a Multi Selection filter option contains
 *
 * @property id string representing the filter option id
 * @property label string representing the filter option label (for displaying)
 * @property itemsCount number of items that the filter can filter (for display purpose only)
 * @property customData data that can be added to this object
 */
data class FilterMultiSelectionItem(val id: String,
                                    val label: String,
                                    val itemsCount: Int,
                                    val customData: Any?) {

    /**
     * customData is part of equals and hashCode. The empty companion is a target for extension
     * functions called through the class name.
     */
    companion object
}
