/*
 * Builds the stock loading row by wrapping each given view in a LoadingViewHolder, whose bind()
 * does nothing.
 */
package com.obvador.platform.pagination.adapter.factory

import android.view.View
import com.obvador.platform.pagination.adapter.viewholder.BaseLoadingViewHolder
import com.obvador.platform.pagination.adapter.viewholder.LoadingViewHolder

/**
 * Implements a default [LoadingViewHolderFactory], it creates a [LoadingViewHolder]
 */
class DefaultLoadingViewHolderFactory : LoadingViewHolderFactory {

    override fun create(view: View): BaseLoadingViewHolder {
        // Each call returns a new, uncached holder.
        return LoadingViewHolder(view)
    }

}
