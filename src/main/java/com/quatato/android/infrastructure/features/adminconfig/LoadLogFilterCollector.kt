/*
 * Flow collector that passes only InitializationAction.Reset values on to the wrapped collector
 * and drops every other value, so the next stage sees resets alone.
 */
package com.quatato.android.infrastructure.features.adminconfig

import com.quatato.android.infrastructure.initialization.InitializationAction
import kotlinx.coroutines.flow.FlowCollector

class LoadLogFilterCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is InitializationAction.Reset) {
            collector.emit(value)
        }
    }
}
