package com.obvador.platform.view.product.filters.adapter.factory

import android.view.View
import com.obvador.platform.view.product.filters.adapter.viewholder.ColorViewHolder
import com.obvador.platform.view.product.filters.adapter.viewholder.RangeFilterViewHolder

/**
 * Class that creates new instances of [ColorViewHolder] with the default layouts.
 */
class ColorHolderFactory : ColorHolderCreator {

    /**
     * Color filters are shown by a RangeFilterViewHolder; callers only see the ColorViewHolder
     * type.
     */
    override fun createHolder(view: View): ColorViewHolder {
        return RangeFilterViewHolder(view)
    }
}
