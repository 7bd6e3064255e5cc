/*
 * Builds the paging adapter for a PoqSwipeToLikeView. Each invoke resolves
 * PaginationAdapterFactory through Koin from the view and passes it a refresh callback bound to
 * that view.
 */
package com.obvador.platform.view.swipetolike.ui

import androidx.recyclerview.widget.RecyclerView
import com.obvador.platform.pagination.adapter.PaginationAdapter
import com.obvador.platform.pagination.adapter.factory.PaginationAdapterFactory
import org.koin.core.component.get

internal class AdapterProvider(
    view: PoqSwipeToLikeView
) : () -> PaginationAdapter<RecyclerView.ViewHolder> {

    private val view: PoqSwipeToLikeView = view

    override fun invoke(): PaginationAdapter<RecyclerView.ViewHolder> =
        view
            .get<PaginationAdapterFactory>()
            .create(AdapterRefreshAction(view))

    private class AdapterRefreshAction(private val view: PoqSwipeToLikeView) : () -> Unit {

        override fun invoke() {
            refresh()
        }

        fun refresh() {
            // Reads view.adapter when invoked, not when the action is created.
            view.adapter.refresh()
        }

    }

}
