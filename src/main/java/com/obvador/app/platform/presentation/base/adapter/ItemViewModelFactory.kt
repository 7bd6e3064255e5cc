package com.obvador.app.platform.presentation.base.adapter

/**
 * Factory interface in charge of creating the view models that will fill the
 * recycler view items.
 */
fun interface ItemViewModelFactory<T> {

  /**
   * Creates an instance of the requested [ItemViewModel] object.
   *
   * @return [ItemViewModel] an instance
   */
  fun createViewModel(): ItemViewModel<T>
}
