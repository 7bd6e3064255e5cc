/*
 * On each `FetchStarted` action, this epic reads every entry from the shared-preferences store and
 * emits either a success or an error action. `mapLatest` cancels a fetch still running when a
 * newer `FetchStarted` arrives, so only the latest request yields a result.
 */
package com.quatato.android.infrastructure.features.captures.preferences.state

import com.quatato.ServiceLocator
import com.quatato.android.infrastructure.features.captures.CaptureErrorCode
import com.quatato.android.state.SdkState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest

fun fetchAllPreferenceEntryDataEpic(epicDispatchers: CoroutineDispatchers): Epic<SdkState> = Epic { actions, _ ->
    actions
        .filterIsInstance<CapturePreferencesAction.FetchStarted>()
        .mapLatest {
            try {
                // A missing store gives a success action with an empty list rather than an error.
                val entries = ServiceLocator.getSharedPreferencesStore()?.getAll()
                CapturePreferencesAction.FetchAllPreferenceEntriesSuccess(
                    entries ?: emptyList()
                )
            } catch (t: Throwable) {
                CapturePreferencesAction.FetchAllPreferenceEntriesError(
                    systemCode = CaptureErrorCode.ERROR_FETCHING_ALL_ENTRIES,
                    throwable = t
                )
            }
        }.flowOn(epicDispatchers.ioDispatcher)
}
