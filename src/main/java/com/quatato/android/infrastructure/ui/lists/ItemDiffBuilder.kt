/*
 * Builds a DiffUtil item callback from two comparison lambdas, wrapping each so that a null on
 * either side is reported as different without calling the lambda.
 */
package com.quatato.android.infrastructure.ui.lists

import androidx.recyclerview.widget.DiffUtil

class ItemDiffBuilder<T : Any> {
  /**
   * Both defaults return false, so DiffUtil treats every old and new item as distinct and replaces
   * rather than updates them.
   */
  private var itemsSameCallback: (T, T) -> Boolean = { _: T, _: T -> false }
  private var contentsSameCallback: (old: T, new: T) -> Boolean = { _: T, _: T -> false }

  fun build(): DiffUtil.ItemCallback<T> {
    return DiffItemCallback(
      itemsSameCallback = { oldItem: T?, newItem: T? ->
        if (oldItem != null && newItem != null) itemsSameCallback(oldItem, newItem) else false
      },
      contentsSameCallback = { oldItem: T?, newItem: T? ->
        if (oldItem != null && newItem != null) contentsSameCallback(oldItem, newItem) else false
      },
    )
  }
}
