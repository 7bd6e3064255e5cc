/*
 * Wires the order details screen: the view binder and view model are bound to their
 * implementations, and the Order being shown is taken from the hosting activity. Order items are
 * rendered by chaining OrderDetailViewModelFactory through a ViewModelViewHolderFactory into an
 * RxListAdapter, while the order gateway and app config are bridged from Koin.
 */
package com.obvador.app.platform.dagger.module.presentation

import com.obvador.app.platform.BR
import com.obvador.app.platform.R
import com.obvador.app.platform.domain.order.models.Order
import com.obvador.app.platform.domain.order.models.OrderItem
import com.obvador.app.platform.domain.repository.OrderGateway
import com.obvador.app.platform.model.AppConfig
import com.obvador.app.platform.presentation.base.adapter.ItemViewHolderFactory
import com.obvador.app.platform.presentation.base.adapter.ItemViewModelFactory
import com.obvador.app.platform.presentation.base.adapter.RxListAdapter
import com.obvador.app.platform.presentation.base.adapter.viewholder.ViewModelViewHolderFactory
import com.obvador.app.platform.presentation.order.detail.factory.OrderDetailViewModelFactory
import com.obvador.app.platform.presentation.order.detail.view.OrderDetailsActivity
import com.obvador.app.platform.presentation.order.detail.view.OrderDetailsViewBinder
import com.obvador.app.platform.presentation.order.detail.viewmodel.OrderDetailViewModel
import com.obvador.app.platform.presentation.order.detail.viewmodel.OrderDetailViewModelImpl
import com.obvador.app.platform.view.ContentView
import com.obvador.platform.core.dagger.BaseActivityModule
import dagger.Module
import dagger.Provides
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

@Module
internal class OrderDetailsModule : BaseActivityModule<OrderDetailsActivity>(), KoinComponent {

    @Provides
    fun orderDetailsView(viewBinder: OrderDetailsViewBinder): ContentView<OrderDetailViewModel> {
        return viewBinder
    }

    @Provides
    fun orderDetailsViewModel(viewModel: OrderDetailViewModelImpl): OrderDetailViewModel {
        return viewModel
    }

    @Provides
    fun orderDetailsModel(activity: OrderDetailsActivity): Order {
        // Reads activity.order at the moment the binding is requested, so the activity must
        // already hold its order before anything that depends on Order is injected; instances
        // already built keep the Order they were given.
        return activity.order
    }

    @Provides
    fun orderItemViewModelFactory(factory: OrderDetailViewModelFactory): ItemViewModelFactory<OrderItem> {
        return factory
    }

    @Provides
    fun orderViewHolderAdapter(viewHolderFactory: ItemViewHolderFactory<OrderItem>): RxListAdapter<OrderItem> {
        // The adapter depends on the holder factory below, which depends on the item view model
        // factory above; Dagger resolves that chain regardless of the order the methods appear in.
        return RxListAdapter(viewHolderFactory)
    }

    @Provides
    fun orderViewHolderFactory(itemViewModelFactory: ItemViewModelFactory<OrderItem>): ItemViewHolderFactory<OrderItem> {
        // Layout vh_order_item_details is inflated for each item, with the item view model bound
        // through BR.viewModel.
        return ViewModelViewHolderFactory(itemViewModelFactory, R.layout.vh_order_item_details, true, BR.viewModel)
    }

    @Provides
    fun orderRepository(): OrderGateway {
        return get()
    }

    @Provides
    fun appConfig(): AppConfig {
        return get()
    }
}
