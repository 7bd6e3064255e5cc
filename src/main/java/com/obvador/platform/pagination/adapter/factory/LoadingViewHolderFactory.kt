package com.obvador.platform.pagination.adapter.factory

import android.view.View
import com.obvador.platform.pagination.adapter.viewholder.BaseLoadingViewHolder

/**
 * Defines a [LoadingViewHolderFactory] to create a view holder for loading
 */
interface LoadingViewHolderFactory {

    /**
     * create a [BaseLoadingViewHolder] with the provided view
     */
    fun create(view: View): BaseLoadingViewHolder

}
