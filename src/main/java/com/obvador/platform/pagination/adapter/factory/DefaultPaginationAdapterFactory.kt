package com.obvador.platform.pagination.adapter.factory

import androidx.recyclerview.widget.RecyclerView
import com.obvador.platform.pagination.adapter.PaginationLoadStateAdapter
import com.obvador.platform.pagination.adapter.PaginationAdapter

/**
 * Implements a default [PaginationAdapterFactory]
 */
class DefaultPaginationAdapterFactory(
    private val loadingViewHolderFactory: LoadingViewHolderFactory,
    private val errorViewHolderFactory: ErrorViewHolderFactory
) : PaginationAdapterFactory {

    /**
     * Creates a pagination load state adapter with the given retry action
     */
    override fun create(retryAction: () -> Unit)
            : PaginationAdapter<RecyclerView.ViewHolder> =
        PaginationLoadStateAdapter(retryAction, loadingViewHolderFactory, errorViewHolderFactory)

}
