package com.obvador.app.platform.presentation.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * An base class Factory for [FactoryAdapter] that provides a new implementation of the [BindingViewHolder] from a custom layout.
 *
 * > my_adapter.kt
 * ```
 * class MyAdapter : FactoryAdapter<TestDataModel>(CustomViewHolderFactory())
 * ```
 *
 * @param T                  the item type to be bound in the [RecyclerView].
 *
 * @constructor Construct and returns a new instance of [ItemViewHolderFactory]
 */

abstract class ItemViewHolderFactory<T> {

  /**
   * attachToRoot is false: the parent only supplies layout params, since RecyclerView adds item
   * views itself and does not accept one already attached.
   */
  protected open fun inflate(parent: ViewGroup, layoutRes: Int): View =
    LayoutInflater.from(parent.context)
      .inflate(layoutRes, parent, false)

  /**
   * Called from FactoryAdapter.onCreateViewHolder for every view type.
   */
  abstract fun create(parent: ViewGroup): BindingViewHolder<T>

}
