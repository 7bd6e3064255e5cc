/*
 * Creates single-selection filter holders by wrapping an already inflated view in a checkbox
 * filter view holder, with no other setup.
 */
package com.obvador.platform.view.product.filters.adapter.factory

import android.view.View
import com.obvador.platform.view.product.filters.adapter.viewholder.CheckBoxFilterViewHolder
import com.obvador.platform.view.product.filters.adapter.viewholder.SingleSelectionViewHolder

class SingleSelectionHolderCreator : SingleSelectionHolderFactory {
    override fun createHolder(view: View): SingleSelectionViewHolder {
        return CheckBoxFilterViewHolder(view)
    }
}
