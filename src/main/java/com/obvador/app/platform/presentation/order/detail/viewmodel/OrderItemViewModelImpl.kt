/*
 * Row view model for one order item. updateModel stores the item and fills the title, a visibility
 * flag and a subtitle with quantity and price. openOrderDetails later uses the stored item to
 * navigate to its product screen.
 */
package com.obvador.app.platform.presentation.order.detail.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.obvador.app.platform.StringIds
import com.obvador.app.platform.domain.order.models.OrderItem
import com.obvador.app.platform.model.AppConfig
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.util.ResourceProvider

class OrderItemViewModelImpl(
    private val appConfig: AppConfig,
    private val resourceProvider: ResourceProvider,
    private val navigator: AppNavigator
) : OrderDetailItemViewModel {

    private var selectedOrder: OrderItem? = null

    override val title: ObservableField<String> = ObservableField()
    override val subtitle: ObservableField<String> = ObservableField()
    override val descriptionVisible: ObservableBoolean = ObservableBoolean()

    override fun openOrderDetails() {
        // Does nothing until updateModel has supplied an item.
        selectedOrder?.let {
            navigator.goToProductDetail(
                it.id,
                it.externalID,
                it.sku,
                "orderDetails",
                null
            )
        }
    }

    override fun updateModel(model: OrderItem) {
        selectedOrder = model
        title.set(model.name)
        // True only when externalID has at least one character.
        descriptionVisible.set(!model.externalID.isNullOrEmpty())

        val formattedPrice = appConfig.productPriceStringFormat.format(model.price)
        // The resource pattern takes the quantity first and the formatted price second.
        val subtitleText = java.lang.String.format(resourceProvider.getString(StringIds.ORDER_DETAIL_SUBTITLE_PATTERN), model.quantity, formattedPrice)

        subtitle.set(subtitleText)
    }

    companion object
}
