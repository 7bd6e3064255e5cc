/*
 * Bundles the default, IO and main coroutine dispatchers behind one interface, so that code such
 * as BasePresenter takes them as a single constructor parameter and DEFAULT supplies the standard
 * ones.
 */
package com.quatato.sdk.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

interface CoroutineDispatchers {
  val defaultDispatcher: CoroutineDispatcher
  val ioDispatcher: CoroutineDispatcher
  val mainDispatcher: CoroutineDispatcher

  /**
   * Default implementation that returns the matching kotlinx Dispatchers for each property.
   */
  companion object DEFAULT : CoroutineDispatchers {
    override val defaultDispatcher: CoroutineDispatcher get() = Dispatchers.Default
    override val ioDispatcher: CoroutineDispatcher get() = Dispatchers.IO
    override val mainDispatcher: CoroutineDispatcher get() = Dispatchers.Main
  }
}
