package com.obvador.app.platform.presentation.base.adapter

/**
 * Simple default [ItemViewModel] implementation whose [updateModel] does nothing.
 *
 * @param T         the item type to be bound in the [BindingViewHolder].
 *
 * @constructor     Construct and returns a new instance [SimpleItemViewModel]
 */
class SimpleItemViewModel<T> : ItemViewModel<T> {

  /**
   * The holder still binds normally; this model just ignores each item.
   */
  override fun updateModel(model: T) {
    // Nothing to update.
  }
}
