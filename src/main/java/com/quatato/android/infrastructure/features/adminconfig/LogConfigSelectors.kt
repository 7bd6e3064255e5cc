/*
 * Composes selectors over SdkState. Each public selector first reads the admin config slice and
 * then applies one function object to it; the file selector goes one step further, reading the
 * directory and turning it into a File.
 */
package com.quatato.android.infrastructure.features.adminconfig

import com.quatato.android.state.SdkState
import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.safe.SafeSelectors
import com.quatato.sdk.state.reselect.unsafe.UnsafeSelectors
import java.io.File

object LogConfigSelectors {
    /**
     * A null state yields null, so every downstream function must accept a missing slice.
     */
    private val logConfigSelector: Selector<SdkState, AdminConfigState?> =
        Selector { state -> selectLogConfig(state) }
    private val logDirectorySelector: Selector<SdkState, String?> =
        UnsafeSelectors.createSelector(
            source = logConfigSelector,
            selector = LogDirectoryExtractor
        )

    val logFileWritableSelector: Selector<SdkState, Boolean> =
        SafeSelectors.createSelector(
            logConfigSelector,
            LogWritablePredicate
        )

    /**
     * Example: a directory of /data/logs resolves to that directory joined with the fixed log file
     * name.
     */
    val logFileSelector: Selector<SdkState, File> =
        SafeSelectors.createSelector(
            logDirectorySelector,
            LogFileResolver
        )

    val logEnabledSelector: Selector<SdkState, Boolean> =
        SafeSelectors.createSelector(
            logConfigSelector,
            LogEnabledPredicate
        )

    private fun selectLogConfig(state: SdkState?): AdminConfigState? {
        return state?.adminConfigState
    }
}
