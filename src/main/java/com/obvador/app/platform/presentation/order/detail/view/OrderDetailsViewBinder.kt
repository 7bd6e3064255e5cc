/*
 * Sets up the order-details screen with data binding. It inflates the layout, attaches the
 * injected adapter and a vertical linear layout manager to the list view, and exposes the view
 * model and message handler as binding variables. It then hands the view model's item stream to
 * the adapter. The binding field is only assigned in setViewModel, so nothing may use it before
 * that call.
 */
package com.obvador.app.platform.presentation.order.detail.view

import android.app.Activity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvador.app.platform.BindingIds
import com.obvador.app.platform.LayoutIds
import com.obvador.app.platform.ViewIds
import com.obvador.app.platform.domain.order.models.OrderItem
import com.obvador.app.platform.presentation.base.adapter.RxListAdapter
import com.obvador.app.platform.presentation.order.detail.viewmodel.OrderDetailViewModel
import com.obvador.app.platform.presentation.system.MessageBinding
import com.obvador.app.platform.view.ContentView
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.core.ui.setBindingVariable
import javax.inject.Inject

class OrderDetailsViewBinder @Inject internal constructor(
    private val activity: Activity,
    private val systemMessageHandler: MessageBinding,
    rxRecyclerViewAdapter: RxListAdapter<OrderItem>
) : ContentView<OrderDetailViewModel> {
    private lateinit var binding: ViewDataBinding
    private val adapter: RxListAdapter<OrderItem> = rxRecyclerViewAdapter

    override fun setViewModel(viewModel: OrderDetailViewModel) {

        val resources = activity.resources

        binding = DataBindingUtil.setContentView<ViewDataBinding>(activity, resources.resolveResourceId(LayoutIds.ACTIVITY_PRODUCT_DETAILS))

        // The lookup is nullable: if the layout has no such list, no adapter is attached, yet the
        // items below are still subscribed.
        val orderRecyclerView: RecyclerView? = binding.root.findViewById<RecyclerView>(ViewIds.PRODUCT_DETAILS_LIST)
        orderRecyclerView?.let {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = adapter
        }

        binding.setBindingVariable(BindingIds.ORDER_DETAIL_VIEW_MODEL, viewModel)
        binding.setBindingVariable(BindingIds.MESSAGE_VIEW_MODEL, systemMessageHandler)

        // The adapter owns this subscription, and the activity clears it in onDestroy.
        adapter.subscribeItems(viewModel.orderItems)

    }
}
