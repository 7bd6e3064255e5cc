/*
 * Fills a store item view from a StoreViewModel once one is assigned. Each text view is looked up
 * by id and skipped when absent.
 */
package com.obvador.app.platform.databinding

import android.view.View
import android.widget.TextView
import com.obvador.app.platform.ViewIds
import com.obvador.app.platform.view.store.StoreViewModel
import kotlin.math.ceil

/**
 * The binding of a store item view (store_item) to a [StoreViewModel]: its name, address, city
 * line and distance.
 */
class StoreItemBindings private constructor(private val root: View) {

    var viewModel: StoreViewModel? = null
        set(value) {
            field = value
            // Assigning null stores null but leaves the texts as they were.
            value?.let(::bindViewModel)
        }

    private fun bindViewModel(viewModel: StoreViewModel) {
        root.findViewById<TextView>(ViewIds.storeItemName)?.text = viewModel.name.get()
        root.findViewById<TextView>(ViewIds.storeItemAddress)?.text = viewModel.address.get()
        // Null or empty parts are dropped, so "Soho", "" and "London" give "Soho, London".
        root.findViewById<TextView>(ViewIds.storeItemInfo)?.text =
            listOf(viewModel.subtitle.get(), viewModel.detail.get(), viewModel.footer.get())
                .filterNot { it.isNullOrEmpty() }.joinToString(", ")
        root.findViewById<TextView>(ViewIds.storeItemPrice)?.let { priceView ->
            val distance = viewModel.price.get()
            priceView.visibility = if (viewModel.hasPrice.get()) View.VISIBLE else View.GONE
            if (viewModel.hasPrice.get()) {
                // ceil picks the plural form while the text keeps two decimals: a value of 2.3
                // selects quantity 3 and shows "2.30".
                priceView.text = root.resources.getQuantityString(viewModel.quantityRes, ceil(distance).toInt(), "%.2f".format(distance))
            }
        }
    }

    companion object {
        @JvmStatic
        fun bind(view: View): StoreItemBindings = StoreItemBindings(view)
    }
}
