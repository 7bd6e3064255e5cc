package com.obvador.app.platform.presentation.base.adapter.viewholder

import android.view.ViewGroup
import com.obvador.app.platform.presentation.base.adapter.BindingViewHolder
import com.obvador.app.platform.presentation.base.adapter.ItemViewHolderFactory
import com.obvador.app.platform.presentation.base.adapter.ItemViewModelFactory
import com.obvador.platform.core.ui.resolveResourceId

/**
 * Factory in charge of creation instances of [BindingViewHolder] classes attached to certain layout to be used
 * in a [com.obvador.app.platform.presentation.base.adapter.FactoryAdapter].
 *
 * @param T the type class of the model to bind in the registered [androidx.recyclerview.widget.RecyclerView.ViewHolder].
 */
class ViewModelViewHolderFactory<T>(
  private val itemViewModelFactory: ItemViewModelFactory<T>,
  private val layoutResId: Int,
  private val useAlias: Boolean,
  private val viewModelBR: Int
) : ItemViewHolderFactory<T>() {

  /**
   * Creates an instance of the requested [BindingViewHolder] object.
   *
   * @return [BindingViewHolder] an instance
   */
  override fun create(parent: ViewGroup): BindingViewHolder<T> {
    // Same alias lookup as LayoutViewHolderFactory, but clickable views get no button role here.
    val layoutId = if (useAlias) parent.resources.resolveResourceId(layoutResId) else layoutResId

    // The binding variable id is supplied by the caller instead of fixed; each holder gets its own
    // new view model.
    return BindingViewHolder(
      inflate(parent, layoutId),
      viewModelBR,
      itemViewModelFactory.createViewModel()
    )
  }
}
