package com.obvador.platform.pagination.adapter.viewholder

import android.view.View

/**
 * [BaseLoadingViewHolder] implementation. This can be used as a base class for creating new loading view holder.
 */
open class LoadingViewHolder(view: View): BaseLoadingViewHolder(view) {

    /**
     * The loading row carries no data, so the inflated view stays unchanged.
     */
    override fun bind() {
        // nothing to be binded
    }

}
