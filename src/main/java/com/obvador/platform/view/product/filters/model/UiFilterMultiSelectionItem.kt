/*
 * Holds one entry of a multi-selection filter and its checked state.
 */
package com.obvador.platform.view.product.filters.model

data class UiFilterMultiSelectionItem(

    val id: String,

    val parentId: String,

    val label: String,

    val isSelected: Boolean,

    val itemsCount: Int,

    val customData: Any?
)
