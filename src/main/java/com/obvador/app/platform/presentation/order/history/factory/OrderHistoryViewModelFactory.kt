/*
 * Each call builds a new OrderHistoryViewModelImpl that shares the four injected collaborators.
 * The new instance starts with empty fields and a null order, and shows data only after
 * updateModel receives an Order.
 */
package com.obvador.app.platform.presentation.order.history.factory

import com.obvador.app.platform.domain.order.models.Order
import com.obvador.app.platform.model.AppConfig
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.presentation.base.adapter.ItemViewModelFactory
import com.obvador.app.platform.presentation.base.formatter.DateFormatter
import com.obvador.app.platform.presentation.order.history.viewmodel.OrderHistoryViewModel
import com.obvador.app.platform.presentation.order.history.viewmodel.OrderHistoryViewModelImpl
import com.obvador.app.platform.util.ResourceProvider
import javax.inject.Inject

class OrderHistoryViewModelFactory @Inject constructor(private val navigator: AppNavigator,
                                                       private val resourceProvider: ResourceProvider,
                                                       private val appConfig: AppConfig,
                                                       private val dateFormatter: DateFormatter)
    : ItemViewModelFactory<Order> {

    /**
     * A fresh instance is returned on every call instead of a cached one, so no two rows share
     * bound fields or the stored order.
     */
    override fun createViewModel(): OrderHistoryViewModel =
        OrderHistoryViewModelImpl(navigator, resourceProvider, appConfig, dateFormatter)

}
