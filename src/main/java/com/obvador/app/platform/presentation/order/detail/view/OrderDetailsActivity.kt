/*
 * Shows one order's details. The order arrives as a serializable intent extra. The injected view
 * binder inflates the layout and wires up the view model, and the view model then loads the order.
 * On destroy, both the view model and the adapter release their subscriptions.
 */
package com.obvador.app.platform.presentation.order.detail.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.obvador.app.platform.domain.order.models.Order
import com.obvador.app.platform.domain.order.models.OrderItem
import com.obvador.app.platform.presentation.base.adapter.RxListAdapter
import com.obvador.app.platform.presentation.order.detail.viewmodel.OrderDetailViewModel
import com.obvador.app.platform.view.ContentView
import com.obvador.app.platform.view.base.BaseActivity
import javax.inject.Inject

class OrderDetailsActivity : BaseActivity() {

    /**
     * Read from the intent on each access; the cast throws if the extra is missing or holds
     * another type.
     */
    val order: Order
        get() {
            return intent.getSerializableExtra(ORDER) as Order
        }

    @Inject
    lateinit var viewModel: OrderDetailViewModel
    @Inject
    lateinit var adapter: RxListAdapter<OrderItem>
    @Inject
    lateinit var viewBinder: ContentView<OrderDetailViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding comes first so the adapter is already subscribed to orderItems when loadOrder
        // emits; in the implementation here that stream does not replay.
        viewBinder.setViewModel(viewModel)
        viewModel.loadOrder()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onDestroy()
        adapter.clearSubscriptions()
    }

    companion object {

        private const val ORDER = "order"

        /**
         * Stores the order under the same key the order getter reads back.
         */
        fun createIntent(context: Context, order: Order): Intent {
            val intent = Intent(context, OrderDetailsActivity::class.java)
            intent.putExtra(ORDER, order)
            return intent
        }
    }
}
