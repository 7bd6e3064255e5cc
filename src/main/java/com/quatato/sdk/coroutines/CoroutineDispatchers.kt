package com.quatato.sdk.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Callers receive dispatchers through this interface, so a different implementation can replace
 * the standard ones.
 */
interface CoroutineDispatchers {
  fun defaultDispatcher(): CoroutineDispatcher
  fun ioDispatcher(): CoroutineDispatcher
  fun mainDispatcher(): CoroutineDispatcher

  /**
   * Default implementation that returns the matching kotlinx Dispatchers for each method.
   */
  companion object DefaultDispatchers : CoroutineDispatchers {
    override fun defaultDispatcher(): CoroutineDispatcher = Dispatchers.Default
    override fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO
    override fun mainDispatcher(): CoroutineDispatcher = Dispatchers.Main
  }
}
