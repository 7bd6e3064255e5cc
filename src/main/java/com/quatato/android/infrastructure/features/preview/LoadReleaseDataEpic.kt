/*
 * Turns SdkMode changes and cleared configuration errors into release-loading results for the
 * preview panel. Each matching action gets its own flow on the IO dispatcher, merged with the
 * others, so results of overlapping loads can interleave. The flow reads the state once and
 * requires internet before calling load. load emits Loading, followed by a success or a failure
 * result.
 */
package com.quatato.android.infrastructure.features.preview

import com.quatato.ServiceLocator
import com.quatato.android.domain.systemcodes.SystemCode
import com.quatato.android.infrastructure.configuration.ConfigurationAction
import com.quatato.android.infrastructure.features.preview.LoadReleasesResult.LoadReleasesFailure
import com.quatato.android.infrastructure.features.preview.LoadReleasesResult.LoadReleasesSuccess
import com.quatato.android.infrastructure.features.preview.LoadReleasesResult.Loading
import com.quatato.android.infrastructure.features.sdkmode.SdkMode
import com.quatato.android.infrastructure.features.sdkmode.SdkModeAction
import com.quatato.android.infrastructure.features.sdkmode.SdkModeRules
import com.quatato.android.state.SdkState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

// Emits Loading, then the previewable releases, or a failure if anything throws.
private suspend fun load(emit: suspend (Any) -> Unit) {
    try {
        emit(Loading)

        // With no design-time manager this is null, and orEmpty below turns it into an empty
        // success list. Only in-the-works, live or launchpad releases are kept.
        val releases = ServiceLocator.getDesignTimeManager()?.getReleases()
            ?.filter { isInTheWorks(it) || it.isLive() || it.isLaunchpad() }
            ?.map { it.toPreviewRelease() }

        emit(LoadReleasesSuccess(releases = releases.orEmpty()))
    } catch (ex: Throwable) {
        // Any throw after Loading still ends the sequence with a failure result, so observers are
        // not left in the loading state.
        emit(LoadReleasesFailure(SystemCode.LOAD_RELEASES_ERROR_GENERIC, ex))
    }
}

internal fun loadReleaseDataEpic(epicDispatchers: CoroutineDispatchers): Epic<SdkState> =
    Epic { actions, getState ->
        actions
            .filter { (it is SdkModeAction.SetSdkMode) || (it is ConfigurationAction.ClearError) }
            .flatMapMerge {
                flow<Any> {
                    try {
                        val state = getState()
                        if (com.quatato.android.infrastructure.network.internetConnected(state)) {
                            // SetSdkMode loads only when an access token is present and the
                            // requested mode is in allowedModes.
                            if (com.quatato.android.infrastructure.authentication.hasAccessTokenSelector(state) &&
                                ((it is SdkModeAction.SetSdkMode) && (it.sdkMode in SdkModeRules.allowedModes))
                            ) {
                                load(this::emit)
                            }

                            if (it is ConfigurationAction.ClearError) {
                                // With no stored mode, RUNTIME is assumed, so a cleared error
                                // loads only if RUNTIME is allowed. This path makes no
                                // access-token check.
                                val sdkMode = com.quatato.android.infrastructure.features.sdkmode.sdkModeSelector(state) ?: SdkMode.RUNTIME
                                if (sdkMode in SdkModeRules.allowedModes) {
                                    load(this::emit)
                                }
                            }
                        }
                    } catch (ex: Throwable) {
                        // Failures in the state checks are logged and this flow ends without
                        // emitting, so the merged action stream keeps running.
                        ServiceLocator.getLogger().error(ex)
                    }
                }.flowOn(epicDispatchers.ioDispatcher)
            }
    }
