/*
 * Wires the order history list: OrderHistoryViewModelFactory builds a view model for each Order, a
 * ViewModelViewHolderFactory inflates vh_order_item_history rows around it, and an RxListAdapter
 * built on that holder factory is handed out. Order data and app config come from Koin.
 */
package com.obvador.app.platform.dagger.module.presentation

import com.obvador.app.platform.BR
import com.obvador.app.platform.R
import com.obvador.app.platform.domain.order.models.Order
import com.obvador.app.platform.domain.repository.OrderGateway
import com.obvador.app.platform.model.AppConfig
import com.obvador.app.platform.presentation.base.adapter.FactoryAdapter
import com.obvador.app.platform.presentation.base.adapter.ItemViewHolderFactory
import com.obvador.app.platform.presentation.base.adapter.ItemViewModelFactory
import com.obvador.app.platform.presentation.base.adapter.RxListAdapter
import com.obvador.app.platform.presentation.base.adapter.viewholder.ViewModelViewHolderFactory
import com.obvador.app.platform.presentation.order.history.factory.OrderHistoryViewModelFactory
import com.obvador.app.platform.presentation.order.history.view.OrderHistoryActivity
import com.obvador.platform.core.dagger.BaseActivityModule
import dagger.Module
import dagger.Provides
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

@Module
class OrderHistoryModule : BaseActivityModule<OrderHistoryActivity>(), KoinComponent {

    @Provides
    fun orderHistoryAdapter(viewHolderFactory: ItemViewHolderFactory<Order>): FactoryAdapter<Order> {
        // Callers receive the adapter only as a FactoryAdapter, so members specific to
        // RxListAdapter cannot be reached without a cast.
        return RxListAdapter(viewHolderFactory)
    }

    @Provides
    fun orderHistoryItemViewModelFactory(factory: OrderHistoryViewModelFactory): ItemViewModelFactory<Order> {
        return factory
    }

    @Provides
    fun orderHistoryRepository(): OrderGateway {
        return get()
    }

    @Provides
    fun orderHistoryViewHolderFactory(itemViewModelFactory: ItemViewModelFactory<Order>): ItemViewHolderFactory<Order> {
        // The view model of each row is bound to the data binding variable BR.viewModel.
        return ViewModelViewHolderFactory(itemViewModelFactory, R.layout.vh_order_item_history, true, BR.viewModel)
    }

    @Provides
    fun appConfig(): AppConfig {
        return get()
    }
}
