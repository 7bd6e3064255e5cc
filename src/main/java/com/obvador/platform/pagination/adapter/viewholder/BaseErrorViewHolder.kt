package com.obvador.platform.pagination.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base error view holder
 */
abstract class BaseErrorViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Handles the binds of the view with the action for retry
     */
    abstract fun bind()

}
