package com.obvador.platform.pagination.adapter.factory

import android.view.View
import com.obvador.platform.pagination.adapter.viewholder.BaseErrorViewHolder

/**
 * Defines a [ErrorViewHolderFactory] to create a view holder for errors
 */
interface ErrorViewHolderFactory {

    /**
     * create a [BaseErrorViewHolder] with the provided view
     */
    fun create(view: View, retryAction: () -> Unit): BaseErrorViewHolder

}
