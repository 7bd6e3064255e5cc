/*
 * Supplies a pagination adapter from the Koin-resolved PaginationAdapterFactory, passing a
 * callback that calls refresh on the view's product adapter.
 */
package com.obvador.platform.view.product.list.ui

import androidx.recyclerview.widget.RecyclerView
import com.obvador.platform.pagination.adapter.PaginationAdapter
import com.obvador.platform.pagination.adapter.factory.PaginationAdapterFactory
import org.koin.core.component.get

internal class PaginationAdapterProvider(private val view: PoqProductListView) :
    () -> PaginationAdapter<RecyclerView.ViewHolder> {

    override fun invoke(): PaginationAdapter<RecyclerView.ViewHolder> =
        view.get<PaginationAdapterFactory>().create { view.adapter.refresh() }
}
