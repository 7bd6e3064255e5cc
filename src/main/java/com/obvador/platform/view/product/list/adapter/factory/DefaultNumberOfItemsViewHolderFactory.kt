/*
 * Wraps an already created view in DefaultNumberOfItemsViewHolder, which fills in the count text;
 * no inflation or view lookup happens here.
 */
package com.obvador.platform.view.product.list.adapter.factory

import android.view.View
import com.obvador.platform.view.product.list.adapter.viewholder.DefaultNumberOfItemsViewHolder
import com.obvador.platform.view.product.list.adapter.viewholder.NumberOfItemsViewHolder

/**
 * Default [NumberOfItemsViewHolderFactory] implementation, returns a [DefaultNumberOfItemsViewHolder]
 */
class DefaultNumberOfItemsViewHolderFactory : NumberOfItemsViewHolderFactory {
    /**
     * Each call returns a new holder instance.
     */
    override fun createViewHolder(view: View): NumberOfItemsViewHolder {
        return DefaultNumberOfItemsViewHolder(view)
    }
}
