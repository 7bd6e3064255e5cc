/*
 * Declares the bindable text of one order-history row (date, price, name, status and order number)
 * and an action to open that order's details, with updateModel from ItemViewModel supplying the
 * Order.
 */
package com.obvador.app.platform.presentation.order.history.viewmodel

import androidx.databinding.ObservableField
import com.obvador.app.platform.domain.order.models.Order
import com.obvador.app.platform.presentation.base.adapter.ItemViewModel

interface OrderHistoryViewModel : ItemViewModel<Order> {

    val date: ObservableField<String>

    val price: ObservableField<String>

    val name: ObservableField<String>

    val status: ObservableField<String>

    val orderNumber: ObservableField<String>

    fun openOrderDetails()
}
