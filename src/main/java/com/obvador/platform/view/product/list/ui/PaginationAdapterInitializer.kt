/*
 * Resolves PaginationAdapterFactory through Koin from the view and asks it for a pagination
 * adapter whose callback refreshes the view's product adapter.
 */
package com.obvador.platform.view.product.list.ui

import androidx.recyclerview.widget.RecyclerView
import com.obvador.platform.pagination.adapter.PaginationAdapter
import com.obvador.platform.pagination.adapter.factory.PaginationAdapterFactory
import org.koin.core.component.get

internal class PaginationAdapterInitializer(
    private val view: PoqProductListView
) : () -> PaginationAdapter<RecyclerView.ViewHolder> {
    override fun invoke() =
        view.get<PaginationAdapterFactory>().create { view.adapter.refresh() }
}
