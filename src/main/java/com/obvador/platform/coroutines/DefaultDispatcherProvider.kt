/*
 * Returns the dispatcher passed to the constructor, or Dispatchers.Default when none was given, so
 * a caller can substitute its own.
 */
package com.obvador.platform.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DefaultDispatcherProvider(private val coroutineDispatcher: CoroutineDispatcher? = null) : DispatcherProvider {
    override fun getDispatcher(): CoroutineDispatcher {
        return coroutineDispatcher ?: Dispatchers.Default
    }
}
