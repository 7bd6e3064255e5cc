/*
 * Flow collector that passes only LogConfigEvent.EnableLogToFile values on to the wrapped
 * collector and drops all others.
 */
package com.quatato.android.infrastructure.features.adminconfig

import kotlinx.coroutines.flow.FlowCollector

class PersistLogFilterCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is LogConfigEvent.EnableLogToFile) {
            collector.emit(value)
        }
    }
}
