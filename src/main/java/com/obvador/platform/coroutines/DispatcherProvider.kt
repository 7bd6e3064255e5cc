/*
 * Single-method abstraction that hands out a CoroutineDispatcher.
 */
package com.obvador.platform.coroutines

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
    fun getDispatcher(): CoroutineDispatcher
}
