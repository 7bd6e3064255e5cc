/*
 * Contract for one order-item row: text and a visibility flag for binding, plus an action that
 * opens the item's details, with data arriving through ItemViewModel.
 */
package com.obvador.app.platform.presentation.order.detail.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.obvador.app.platform.domain.order.models.OrderItem
import com.obvador.app.platform.presentation.base.adapter.ItemViewModel

interface OrderDetailItemViewModel : ItemViewModel<OrderItem> {
    val title: ObservableField<String>
    val subtitle: ObservableField<String>
    val descriptionVisible: ObservableBoolean

    fun openOrderDetails()
}
