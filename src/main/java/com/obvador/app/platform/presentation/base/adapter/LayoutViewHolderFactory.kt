package com.obvador.app.platform.presentation.base.adapter

import android.view.ViewGroup
import com.obvador.app.platform.BindingIds
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.core.ui.setButtonRole

/**
 * An [ItemViewHolderFactory] that provides a new [BindingViewHolder] from a layout.
 * When [useAlias] is set the layout id is resolved through the resources first. Clickable inflated views
 * get the button role.
 *
 * @param T                     the item type to be bound in the [RecyclerView].
 *
 * @constructor Construct and returns a new instance of [LayoutViewHolderFactory]
 */

class LayoutViewHolderFactory<T>(
  private val itemViewModelFactory: ItemViewModelFactory<T>,
  private val layoutResId: Int,
  private val useAlias: Boolean = false
) : ItemViewHolderFactory<T>() {

  override fun create(parent: ViewGroup): BindingViewHolder<T> {
    // With useAlias the given id is first resolved through the resources, so layoutResId may name
    // an alias rather than a layout.
    val layoutId = if (useAlias) parent.resources.resolveResourceId(layoutResId) else layoutResId
    val inflateView = inflate(parent, layoutId)

    // Only views already clickable in their layout get the button role.
    if (inflateView.isClickable) {
      inflateView.setButtonRole()
    }

    // The variable id is always BindingIds.viewModelBR, so the layout must declare its variable
    // under that id.
    return BindingViewHolder(
      inflateView,
      BindingIds.viewModelBR,
      itemViewModelFactory.createViewModel()
    )
  }
}
