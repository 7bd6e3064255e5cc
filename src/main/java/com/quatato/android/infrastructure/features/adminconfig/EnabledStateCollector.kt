/*
 * Forwards each emitted file-writing flag to the presenter's attached view, and does nothing when
 * no view is attached.
 */
package com.quatato.android.infrastructure.features.adminconfig

import kotlinx.coroutines.flow.FlowCollector

internal class EnabledStateCollector(private val presenter: StateConnectedAdminConfigPresenter) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        presenter.currentView?.setEnabled(value)
    }
}
