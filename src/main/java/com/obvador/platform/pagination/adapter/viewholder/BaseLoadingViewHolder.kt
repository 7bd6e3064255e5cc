package com.obvador.platform.pagination.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base loading view holder
 */
abstract class BaseLoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Handles the binds of the view
     */
    abstract fun bind()


}
