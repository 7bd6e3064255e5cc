/*
 * Finds the RecyclerView with id ProductListIds.recyclerView inside the view on every call,
 * without caching the result.
 */
package com.obvador.platform.view.product.list.ui

import androidx.recyclerview.widget.RecyclerView
import com.obvador.platform.view.product.list.ProductListIds

internal class RecyclerViewProvider(
    private val view: PoqProductListView
) : () -> RecyclerView {
    override fun invoke(): RecyclerView =
        view.findViewById(ProductListIds.recyclerView)
}
