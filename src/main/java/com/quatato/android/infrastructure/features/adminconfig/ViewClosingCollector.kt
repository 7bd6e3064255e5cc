/*
 * Closes the attached view through refresh whenever a false flag is emitted; true values are
 * ignored, and so is a missing view.
 */
package com.quatato.android.infrastructure.features.adminconfig

import kotlinx.coroutines.flow.FlowCollector

internal class ViewClosingCollector(private val presenter: StateConnectedAdminConfigPresenter) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) {
            presenter.currentView?.refresh()
        }
    }
}
