package com.obvador.platform.pagination.adapter.factory

import androidx.recyclerview.widget.RecyclerView
import com.obvador.platform.pagination.adapter.PaginationAdapter

/**
 * Defines a [PaginationAdapterFactory] to create the needed adapter
 */
interface PaginationAdapterFactory {

    /**
     * Creates a pagination adapter
     */
    fun create(retryAction: () -> Unit): PaginationAdapter<RecyclerView.ViewHolder>

}
