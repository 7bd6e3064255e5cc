package com.obvador.platform.view.product.filters.adapter.factory

import android.view.View
import com.obvador.platform.view.product.filters.adapter.viewholder.SwitchFilterViewHolder
import com.obvador.platform.view.product.filters.adapter.viewholder.ToggleViewHolder

/**
 * Class that creates new instances of [ToggleViewHolder] with the default layouts.
 */
class ToggleHolderFactory : ToggleHolderCreator {
    /**
     * Each call builds a new SwitchFilterViewHolder around the given view; nothing is cached.
     */
    override fun createHolder(view: View): ToggleViewHolder = SwitchFilterViewHolder(view)
}
