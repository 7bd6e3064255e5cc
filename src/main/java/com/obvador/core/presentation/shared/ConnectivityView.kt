package com.obvador.core.presentation.shared

import androidx.lifecycle.LiveData
import com.obvador.app.platform.view.base.BaseViewModelContract

/**
 * Contract for views that share connectivity updates and logging events.
 */
interface ConnectivityView : BaseViewModelContract {
    val isConnected: LiveData<Boolean>

    /**
     * Accepts null; the implementation shown skips both null and empty messages.
     */
    fun logInfo(message: String?)

    fun logWarning(message: String?)
}
