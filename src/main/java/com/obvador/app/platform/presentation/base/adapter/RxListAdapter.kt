package com.obvador.app.platform.presentation.base.adapter

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable

/**
 * A [FactoryAdapter] that can take its items from an [Observable] source. Every emitted [List] of [T]
 * replaces the adapter items through [setItems], and subscriptions are cleared in [clearSubscriptions].
 *
 *
 * @param T                       the item type to be bound in the [RecyclerView].
 * @param viewHolderFactory       the [ItemViewHolderFactory] that creates the [BindingViewHolder].
 *
 * @constructor Construct and returns a new instance of [RxListAdapter]
 * with the [ItemViewHolderFactory] passed as param.
 */
open class RxListAdapter<T>(viewHolderFactory: ItemViewHolderFactory<T>) :
  FactoryAdapter<T>(viewHolderFactory) {

  /**
   * [CompositeDisposable] holding the subscriptions of this adapter
   */
  private val disposables = CompositeDisposable()

  /**
   * Subscribes to [adapterSource] and sets every emitted list as the adapter items.
   *
   * @param adapterSource    one [Observable] source used to bind items into adapter items list
   */
  open fun subscribeItems(adapterSource: Observable<List<T>>) {
    // Each call adds one more subscription; with several sources, the latest emission from any of
    // them replaces the whole item list.
    disposables.add(
      adapterSource
        .subscribe { list -> setItems(list) }
    )
  }

  /**
   * Clears all subscriptions from [disposables] property, after detaching the view holders
   * through the super method.
   *
   * Note that every subclass must call super method when overriding it.
   */
  override fun clearSubscriptions() {
    // Holder detachment comes from FactoryAdapter; skipping super would leave every created holder
    // attached.
    super.clearSubscriptions()
    disposables.clear()
  }
}
