/*
 * Maintains the preview part of SdkState. createPreviewReducer wraps reducePreviewState, which
 * inspects each action and returns a copy of the state in which previewState is created, cleared
 * or updated, or returns the same state when the action does not apply. SDK mode changes decide
 * whether a preview state exists at all, and release loading results fill its loading, error and
 * release fields. Several other actions only hide the panel or drop the releases. The selectors in
 * PreviewChecker read the fields written here, so changing them shifts panel visibility and the
 * request URL.
 */
package com.quatato.android.infrastructure.features.preview

import com.quatato.android.infrastructure.configuration.ConfigurationAction
import com.quatato.android.infrastructure.features.interactions.InteractionContextAction
import com.quatato.android.infrastructure.features.sdkmode.SdkMode
import com.quatato.android.infrastructure.features.sdkmode.SdkModeAction
import com.quatato.android.infrastructure.features.sdkmode.SdkModeRules
import com.quatato.android.infrastructure.phoneconfiguration.PhoneConfigurationAction
import com.quatato.android.state.SdkState
import com.quatato.sdk.state.Reducer

/**
 * Reducer function for preview logic.
 */
internal fun createPreviewReducer(): Reducer<SdkState> {
    // Every action passes through reducePreviewState, and the reducer itself holds no state.
    return Reducer { currentState, action ->
        reducePreviewState(currentState, action)
    }
}

/**
 * Reducer function for preview logic.
 */
private fun reducePreviewState(
    currentState: SdkState,
    action: Any
): SdkState {
    when (action) {
        is SdkModeAction.SdkModeAction -> {
            // Leaving preview for a non-preview mode or RUNTIME discards the whole preview state,
            // releases included. When the state is already null, control falls through to the end
            // and the unchanged state is returned.
            if ((SdkModeRules.nonPreviewModes().contains(action.mode) || (action.mode == SdkMode.RUNTIME))
                && currentState.previewState != null
            ) {
                return currentState.copy(
                    previewState = null,
                )
            }

            // Entering a preview mode creates a fresh PreviewState only when none exists, so
            // switching between two preview modes keeps the loaded releases and flags.
            if (SdkModeRules.previewModes().contains(action.mode)
                && currentState.previewState == null
            ) {
                return currentState.copy(
                    previewState = PreviewState(),
                )
            }
        }

        is LoadReleasesResult -> {
            return when (action) {
                is LoadReleasesResult.Loading -> {
                    // Clears the previous error but keeps the old releases while loading. When no
                    // preview state exists one is created, so a load result can bring the preview
                    // state back without any check of the current mode.
                    val previewState = currentState.previewState
                        ?.copy(
                            isLoading = true,
                            systemCode = null,
                            throwable = null,
                        )
                        ?: PreviewState(
                            isLoading = true,
                        )

                    currentState.copy(
                        previewState = previewState,
                    )
                }

                is LoadReleasesResult.LoadReleasesFailure -> {
                    // A failure empties the releases of an existing state, so no release stays
                    // selected and preview visibility then depends on being offline. A newly
                    // created state leaves releases at its default.
                    val previewState = currentState.previewState
                        ?.copy(
                            isLoading = false,
                            systemCode = action.systemCode,
                            throwable = action.throwable,
                            releases = emptyList(),
                        )
                        ?: PreviewState(
                            isLoading = false,
                            systemCode = action.systemCode,
                            throwable = action.throwable,
                        )

                    currentState.copy(
                        previewState = previewState,
                    )
                }

                is LoadReleasesResult.LoadReleasesSuccess -> {
                    // Replaces the releases and clears the error fields; on a newly created state,
                    // isShown stays at its default.
                    val previewState = currentState.previewState
                        ?.copy(
                            isLoading = false,
                            systemCode = null,
                            throwable = null,
                            releases = action.releases,
                        )
                        ?: PreviewState(
                            isLoading = false,
                            releases = action.releases,
                        )

                    currentState.copy(
                        previewState = previewState,
                    )
                }

                is LoadReleasesResult.Idle -> {
                    // Shows the panel only if a preview state exists; a null state stays null.
                    currentState.copy(
                        previewState = currentState.previewState
                            ?.copy(
                                isShown = true,
                            )
                    )
                }

                is LoadReleasesResult.Cancelled -> {
                    // Hides the panel but keeps the releases and error fields as they are.
                    currentState.copy(
                        previewState = currentState.previewState
                            ?.copy(
                                isShown = false,
                            )
                    )
                }
            }
        }

        is PhoneConfigurationAction -> {
            // An orientation change hides the panel, and other phone configuration actions fall
            // through unchanged.
            if (action is PhoneConfigurationAction.UpdateOrientation) {
                return currentState.copy(
                    previewState = currentState.previewState
                        ?.copy(
                            isShown = false,
                        )
                )
            }
        }

        is InteractionContextAction -> {
            // Only the load failure hides the panel, and other interaction context actions leave
            // the state as it is.
            if (action is InteractionContextAction.LoadInteractionContextFailure) {
                return currentState.copy(
                    previewState = currentState.previewState
                        ?.copy(
                            isShown = false,
                        )
                )
            }
        }

        is ConfigurationAction -> {
            // A configuration update drops the releases but keeps isShown, so
            // previewVisibleSelector stays false while online until new releases arrive.
            if (action is ConfigurationAction.Update) {
                return currentState.copy(
                    previewState = currentState.previewState
                        ?.copy(
                            releases = emptyList(),
                        )
                )
            }
        }
    }

    // Any action not handled above returns the same instance, not a copy.
    return currentState
}
