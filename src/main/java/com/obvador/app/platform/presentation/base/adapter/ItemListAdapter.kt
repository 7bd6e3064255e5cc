package com.obvador.app.platform.presentation.base.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter defines a cache for items lists. Used internally to manage single adapter [items] list to be bound to
 * [RecyclerView]. They extend the [RecyclerView.Adapter] with a new [List] of items to be bound onto itself.
 * If a class wants to extend this it must pass a [T] instance meaning the type of the objects to be bound by
 * the [RecyclerView].
 *
 * @param T        item type to be bound in the [RecyclerView].
 *
 * @constructor    Construct and returns a new instance of [ItemListAdapter].
 */
abstract class ItemListAdapter<T> : RecyclerView.Adapter<BindingViewHolder<in T>>() {

  /**
   * Items currently bound by the adapter.
   */
  private val items: ArrayList<T> = ArrayList()

  /**
   * Clear all items in the adapter.
   */
  fun clearItems() {
    // Clearing without a notify call would leave the RecyclerView showing rows whose positions no
    // longer exist in items.
    items.clear()
    notifyDataSetChanged()
  }

  /**
   * Gets the protected [T] item list.
   *
   * @return    The [T] item [ArrayList].
   */
  protected fun getItems(): ArrayList<T> = items

  override fun onBindViewHolder(holder: BindingViewHolder<in T>, position: Int) {
    // Position comes from the RecyclerView and must be below getItemCount(), so items should only
    // change together with a notify call.
    holder.bind(items[position], position)
  }

  /**
   * Gets the items count in the list.
   *
   * @return    The items length as [Int]
   */
  override fun getItemCount(): Int = items.size

  /**
   * Sets the new items to bind.
   *
   * @param adapterSource    The [T] [List] of items to be bound and set into [RecyclerView] instance.
   */
  open fun setItems(adapterSource: List<T>) {
    // The source is copied into the owned list, so later changes to adapterSource do not reach the
    // adapter.
    items.clear()
    items.addAll(adapterSource)
    notifyDataSetChanged()
  }
}
