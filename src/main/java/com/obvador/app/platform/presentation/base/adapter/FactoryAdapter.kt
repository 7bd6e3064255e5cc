package com.obvador.app.platform.presentation.base.adapter

import android.view.ViewGroup

/**
 * An base class Adapter for [RecyclerView] that creates its [BindingViewHolder] instances through an
 * [ItemViewHolderFactory]. To properly set up and bind [ItemViewHolderFactory] into [RecyclerView], pass as
 * constructor params one instance of the [ItemViewHolderFactory].
 *
 *
 * @param T                       the item type to be bound in the [RecyclerView].
 * @param viewHolderFactory       the [ItemViewHolderFactory] that creates the [BindingViewHolder].
 *
 * @constructor Construct and returns a new instance of [FactoryAdapter]
 * with the [ItemViewHolderFactory] passed as param.
 */
open class FactoryAdapter<T>(private val viewHolderFactory: ItemViewHolderFactory<T>) : ItemListAdapter<T>() {

  /**
   * Cache for each generated [BindingViewHolder] in a [MutableList].
   */
  private val viewHolders: MutableList<BindingViewHolder<T>> = ArrayList()

  /**
   * Returns the index for the repeated item
   *
   * @param item    The item that wants to search into the adapter items
   * @return        The index position for the item or **-1**
   */
  fun indexOfItem(item: T): Int = getItems().indexOf(item)

  /**
   * Creates a new [BindingViewHolder] through the [ItemViewHolderFactory.create] method and saves every
   * created viewholder so it can be detached later.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<T> {
    // Holders are only ever added to viewHolders, even after recycling, so clearSubscriptions
    // reaches every holder this adapter created, attached or not.
    return viewHolderFactory.create(parent)
      .apply { viewHolders.add(this) }
  }

  /**
   * Called just when a [BindingViewHolder] [holder] has been recycled. Notifies the holder through
   * [BindingViewHolder.onRecycled].
   */
  override fun onViewRecycled(holder: BindingViewHolder<in T>) {
    // The holder's own cleanup runs before the base adapter handles the recycle.
    holder.onRecycled()
    super.onViewRecycled(holder)
  }

  /**
   * Calls [BindingViewHolder.onDetached] on every holder present in [viewHolders] so they can clear their
   * subscriptions. It's important to clear all unused subscriptions to avoid memory leaks and
   * unnecessary context references. This method must be override in case of needed in any Adapter extending.
   */
  open fun clearSubscriptions() {
    // Detaches every cached holder but keeps the cache, so a second call detaches the same holders
    // again.
    viewHolders.forEach(BindingViewHolder<T>::onDetached)
  }
}
