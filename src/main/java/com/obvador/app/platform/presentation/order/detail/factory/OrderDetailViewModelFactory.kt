/*
 * Supplies the list adapter with a fresh view model for each order-item row. Every instance gets
 * the same injected config, resource provider and navigator, so each row can format prices and
 * open a product screen.
 */
package com.obvador.app.platform.presentation.order.detail.factory

import com.obvador.app.platform.domain.order.models.OrderItem
import com.obvador.app.platform.model.AppConfig
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.presentation.base.adapter.ItemViewModelFactory
import com.obvador.app.platform.presentation.order.detail.viewmodel.OrderItemViewModelImpl
import com.obvador.app.platform.util.ResourceProvider
import javax.inject.Inject

class OrderDetailViewModelFactory @Inject internal constructor(
    private val appConfig: AppConfig,
    private val resourceProvider: ResourceProvider,
    private val navigator: AppNavigator
) : ItemViewModelFactory<OrderItem> {

    /**
     * A new instance is built on every call, so rows never share row state.
     */
    override fun createViewModel(): OrderItemViewModelImpl = OrderItemViewModelImpl(appConfig, resourceProvider, navigator)
}
