/*
 * Creates range filter holders by wrapping an already inflated view in a chip filter view holder,
 * with no other setup.
 */
package com.obvador.platform.view.product.filters.adapter.factory

import android.view.View
import com.obvador.platform.view.product.filters.adapter.viewholder.ChipFilterViewHolder
import com.obvador.platform.view.product.filters.adapter.viewholder.RangeViewHolder

class RangeHolderCreator : RangeHolderFactory {
    override fun createHolder(view: View): RangeViewHolder {
        return ChipFilterViewHolder(view)
    }
}
