/*
 * Turns one Order into display strings held in observable fields for data binding, and keeps the
 * Order so the row can open its details. updateModel must run first. It copies the order key,
 * formats the total price with the configured pattern, joins the first and last names, and
 * reformats the order date between two patterns taken from string resources. openOrderDetails then
 * passes the stored order to the navigator.
 */
package com.obvador.app.platform.presentation.order.history.viewmodel

import androidx.databinding.ObservableField
import com.obvador.app.platform.R
import com.obvador.app.platform.domain.order.models.Order
import com.obvador.app.platform.model.AppConfig
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.presentation.base.formatter.DateFormatter
import com.obvador.app.platform.util.ResourceProvider

class OrderHistoryViewModelImpl(private val navigator: AppNavigator,
                                private val resourceProvider: ResourceProvider,
                                private val appConfig: AppConfig,
                                private val dateFormatter: DateFormatter) : OrderHistoryViewModel {

    /**
     * This is null until updateModel runs, and openOrderDetails reads it.
     */
    private var order: Order? = null

    override val orderNumber: ObservableField<String> = ObservableField()

    override val price: ObservableField<String> = ObservableField()

    override val status: ObservableField<String> = ObservableField()

    override val name: ObservableField<String> = ObservableField()

    override val date: ObservableField<String> = ObservableField()

    override fun updateModel(model: Order) {
        order = model
        orderNumber.set(model.orderKey)
        price.set(
            appConfig.productPriceStringFormat.format(
                model.totalPrice
            )
        )
        // A null status is shown as an empty string.
        status.set(model.dwOrderStatus ?: "")
        // Missing name parts become empty strings but the separating space stays. A lone last name
        // Smith shows as " Smith", and no names at all gives a single space.
        name.set(
            "${model.shippingAddress.firstName
                ?: ""} ${model.shippingAddress.lastName
                ?: ""}"
        )

        // The date is parsed with the input pattern and written with the output pattern, both
        // looked up on every update.
        date.set(
            dateFormatter.reformat(
                model.dwOrderDate,
                resourceProvider.getString(
                    R.string.order_history_date_input_format
                ),
                resourceProvider.getString(
                    R.string.order_history_date_output_format
                )
            )
        )
    }

    override fun openOrderDetails() {
        // Nothing happens if no order has been bound yet.
        order?.let {
            navigator.openOrderDetails(it)
        }
    }
}
