/*
 * Contract between the order-details screen and its view model. loadOrder starts the fetch.
 * Results appear as observable text fields for data binding, a loading flag, a stream of item
 * lists for the adapter and a stream of dialog messages.
 */
package com.obvador.app.platform.presentation.order.detail.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.obvador.app.platform.domain.order.models.OrderItem
import com.obvador.app.platform.model.DialogMessage
import com.obvador.app.platform.view.base.BaseViewModelContract
import io.reactivex.Observable

interface OrderDetailViewModel : BaseViewModelContract {
    val loading: ObservableBoolean
    val dialogMessages: Observable<DialogMessage>
    val orderNumber: ObservableField<String>
    val address: ObservableField<String>
    val billingAddress: ObservableField<String>
    val paymentMethod: ObservableField<String>
    val orderItems: Observable<List<OrderItem>>
    val shippingFee: ObservableField<String>
    val price: ObservableField<String>
    val tax: ObservableField<String>
    val discount: ObservableField<String>
    val dateLabel: ObservableField<String>

    fun loadOrder()
}
