/*
 * Builds the stock error row by wrapping each given view in a new ErrorViewHolder.
 */
package com.obvador.platform.pagination.adapter.factory

import android.view.View
import com.obvador.platform.pagination.adapter.viewholder.BaseErrorViewHolder
import com.obvador.platform.pagination.adapter.viewholder.ErrorViewHolder

/**
 * Implements a default [ErrorViewHolderFactory], it creates a [ErrorViewHolder]
 */
class DefaultErrorViewHolderFactory : ErrorViewHolderFactory {

    override fun create(view: View, retryAction: () -> Unit): BaseErrorViewHolder {
        // retryAction runs only after bind() attaches it to the layout's retry_button.
        return ErrorViewHolder(view, retryAction)
    }

}
