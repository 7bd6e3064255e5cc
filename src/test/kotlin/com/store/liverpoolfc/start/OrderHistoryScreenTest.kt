/*
 * Places an order through the stub server, then checks that the order history and order details
 * screens show it. Every test starts with the shared stub server reset, and Koin is stopped after
 * each one. The test signs in and uses the token from that sign-in for its cart and checkout
 * calls. It reads the order id from the checkout start response and completes that order. It then
 * builds the history activity, clicks its one row, and builds the details activity from the intent
 * that the click started.
 */
package com.store.liverpoolfc.start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvador.app.platform.R
import com.obvador.app.platform.presentation.order.detail.view.OrderDetailsActivity
import com.obvador.app.platform.presentation.order.history.view.OrderHistoryActivity
import com.obvador.platform.testing.awaitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * The order history as the booted app joins it: for a fan signed in on this device who placed an order, the
 * order history screen (Dagger) lists it from the stub server, and its row opens the order's details, which show its
 * item and its labelled totals.
 */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryScreenTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun fresh() {
        StubServer.shared().reset()
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun `the order history lists the signed-in fan's order and opens it`() {
        val token = signIn().second
        stubCall("cart/items", "{\"variantId\": \"1001-red-S\", \"quantity\": 2}", token)
        // The regex takes the digits quoted after "orderId" in the checkout start response; a
        // response of "orderId": "42" gives "42", and the row must then show "SO-42". If no id is
        // found, the !! ends the test.
        val orderId = Regex("\"orderId\"\\s*:\\s*\"(\\d+)\"").find(stubCall("checkout/start", "{}", token))!!.groupValues[1]
        stubCall("checkout/complete", "{\"orderId\": \"$orderId\"}", token)

        val screen = Robolectric.buildActivity(OrderHistoryActivity::class.java, OrderHistoryActivity.createIntent(app)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.order_history_list)
        awaitUntil("the order history lists the order") { list.adapter?.itemCount == 1 }
        // A RecyclerView binds its rows only during layout, so without this step
        // findViewHolderForAdapterPosition returns null.
        list.layOut()
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val texts = row.texts()
        // The message is the row's texts, so a failure shows what the row held.
        assertTrue(texts.toString(), "SO-$orderId" in texts && "Sam Fan" in texts)
        assertEquals("the listed orders show no empty view", View.GONE, screen.findViewById<View>(R.id.order_history_empty_view).visibility)

        row.performClick()
        // This takes the intent that the row's click started, and the details activity is then
        // built from it.
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(OrderDetailsActivity::class.java.name, opened.component!!.className)

        // the order's details: its item (two Home Shirts) and its totals
        val details = Robolectric.buildActivity(OrderDetailsActivity::class.java, opened).setup().get()
        val items = details.findViewById<RecyclerView>(R.id.product_details_list)
        awaitUntil("the details list the order's item") { items.adapter?.itemCount == 1 }
        val root = details.findViewById<View>(android.R.id.content)
        // The whole content root is laid out so that the details list's rows are part of the tree
        // that texts() walks.
        root.layOut()
        val shown = root.texts()
        // The strings must match exactly; two shirts at £75.00 give the £150.00 line.
        assertTrue(shown.toString(), shown.containsAll(listOf(orderId, "Home Shirt", "Qty: 2, £75.00", "£150.00", "Placed", "Subtotal", "Delivery", "Discount", "Total")))
    }

    /**
     * This collects the text of every TextView in the tree, hidden ones included, by walking each
     * ViewGroup's children depth first.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
}
