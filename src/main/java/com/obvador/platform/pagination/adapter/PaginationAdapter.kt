package com.obvador.platform.pagination.adapter

import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter that shows the load state (loading, error) of a paginated list, as its header or footer.
 */
abstract class PaginationAdapter<VH : RecyclerView.ViewHolder> : LoadStateAdapter<VH>()
