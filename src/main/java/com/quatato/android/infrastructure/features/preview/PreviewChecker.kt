/*
 * Derives read-only views of the preview feature from SdkState through a chain of composed
 * selectors. previewStateSelector pulls out the nullable preview state, and narrower selectors
 * read its flags, its releases and the release that matches the current SDK mode. Combined
 * selectors then join these values with network, configuration, identity and authentication state.
 * The release that matches the SDK mode drives both panel visibility and the preview request URL,
 * whose text is exposed for display. The internal functions at the end only hand out these private
 * selectors or apply them to a state, so every caller shares the same selector instances.
 */
@file:JvmName("PreviewChecker")

package com.quatato.android.infrastructure.features.preview

import com.quatato.android.domain.features.preview.PreviewUrlBuilder
import com.quatato.android.domain.features.preview.SnapshotType
import com.quatato.android.domain.http.HttpUrlWrapper
import com.quatato.android.infrastructure.features.sdkmode.SdkMode
import com.quatato.android.state.SdkState
import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.safe.SafeSelectors
import com.quatato.sdk.state.reselect.unsafe.UnsafeSelectors

/**
 * Every preview selector starts here; it yields null when the state or its previewState is null,
 * so each downstream selector has to handle that null.
 */
private val previewStateSelector: Selector<SdkState, PreviewState?> = Selector { it.toPreviewState() }

/**
 * A missing preview state counts as not shown.
 */
private val isShownSelector = SafeSelectors.createSelector(
    source = previewStateSelector,
    selector = { it?.isShown ?: false },
)

/**
 * Yields null when there is no preview state, which is different from an empty list; downstream
 * selectors keep that difference until itemsEmptySelector folds the two together.
 */
private val itemsSelector: Selector<SdkState, List<ReleaseData>?> = UnsafeSelectors.createSelector(
    source = previewStateSelector,
    selector = { it?.releases },
)

/**
 * A missing preview state reads as not loading.
 */
private val isLoadingSelector = SafeSelectors.createSelector(
    source = previewStateSelector,
    selector = { it?.isLoading ?: false },
)

/**
 * A null list and an empty list both read as empty, so with no preview state this yields true.
 */
private val itemsEmptySelector = SafeSelectors.createSelector(
    source = itemsSelector,
    selector = { it?.isEmpty() ?: true },
)

/**
 * Picks the first release whose type, mapped through ReleaseTypeMapper, equals the current SDK
 * mode. If several releases match, the earliest in the list wins, and a missing list or no match
 * gives null.
 */
private val selectedItemSelector: Selector<SdkState, ReleaseData?> = UnsafeSelectors.createSelector(
    itemsSelector,
    com.quatato.android.infrastructure.features.sdkmode.sdkModeSelector,
    { items, mode ->
        items?.firstOrNull { ReleaseTypeMapper.toSdkMode(it) == mode }
    },
)

/**
 * Yields the selected release's id, or an empty string when no release is selected;
 * requestSelector treats that empty string as a reason to build no URL.
 */
private val selectedItemLabelSelector: Selector<SdkState, String> = SafeSelectors.createSelector(
    source = selectedItemSelector,
    selector = { it?.id ?: "" },
)

/**
 * Both branches require isShown: the panel is visible when it is shown and a release matches the
 * mode, or when it is shown while offline even with no match. For example, with isShown true and
 * no matching release, a connected device gives false, and the same state while offline gives
 * true.
 */
private val previewVisibleSelector = SafeSelectors.createSelector(
    source1 = isShownSelector,
    source2 = selectedItemSelector,
    source3 = com.quatato.android.infrastructure.network.internetConnected,
    selector = { isShown, sdkModeItem, internetConnected ->
        (isShown && sdkModeItem != null) ||
        (isShown && !internetConnected)
    },
)

/**
 * Requires a preview mode and a visible panel, plus at least one of the five flags. If
 * previewVisible is false, no flag enables it.
 */
private val previewEnabledSelector = SafeSelectors.createSelector(
    source1 = com.quatato.android.infrastructure.features.sdkmode.isInPreviewModeSelector,
    source2 = com.quatato.android.infrastructure.features.interactions.getIsInteractionContextLoadingSelector(),
    source3 = isLoadingSelector,
    source4 = com.quatato.android.infrastructure.configuration.isFetchingWorkspace,
    source5 = com.quatato.android.infrastructure.authentication.isAuthenticatingSelector,
    source6 = com.quatato.android.infrastructure.configuration.isCreatingTouchpoint,
    source7 = previewVisibleSelector,
    selector = { isInPreviewMode, isInteractionContextLoading, isLoading, isFetchingWorkspace, isAuthenticating, isCreatingTouchpoint, previewVisible ->
        isInPreviewMode
            && previewVisible
            && (isInteractionContextLoading || isLoading || isFetchingWorkspace || isAuthenticating || isCreatingTouchpoint)
    },
)

/**
 * Yields the first release with releaseType 1, or null when there is no such release or no list.
 */
private val activeItemSelector: Selector<SdkState, ReleaseData?> = UnsafeSelectors.createSelector(
    itemsSelector,
    { items -> items?.firstOrNull { item -> item.releaseType == 1 } },
)

/**
 * True only when activeItemSelector finds a release; this value feeds enableLive in
 * statusSelector.
 */
private val activeItemPresentSelector = SafeSelectors.createSelector(
    source = activeItemSelector,
    selector = { it != null },
)

/**
 * Yields the first release with releaseType 0, or null when there is none or no list.
 */
private val inactiveItemSelector: Selector<SdkState, ReleaseData?> = UnsafeSelectors.createSelector(
    itemsSelector,
    { items -> items?.firstOrNull { item -> item.releaseType == 0 } },
)

private val inactiveItemPresentSelector = SafeSelectors.createSelector(
    source = inactiveItemSelector,
    selector = { it != null },
)

/**
 * Yields the first release with releaseType 2, or null when there is none or no list.
 */
private val pendingItemSelector: Selector<SdkState, ReleaseData?> = UnsafeSelectors.createSelector(
    itemsSelector,
    { items -> items?.firstOrNull { item -> item.releaseType == 2 } },
)

/**
 * Returns a URL only when host, release id, workspace and tid are all non-empty and the mode is
 * set and is not RUNTIME; any missing input yields null instead of a partial URL.
 */
private val requestSelector: Selector<SdkState, HttpUrlWrapper?> = UnsafeSelectors.createSelector(
    com.quatato.android.infrastructure.configuration.host,
    selectedItemLabelSelector,
    com.quatato.android.infrastructure.features.sdkmode.sdkModeSelector,
    com.quatato.android.infrastructure.configuration.workspaceId,
    com.quatato.android.infrastructure.features.identity.tidSelector,
    { host, releaseId, sdkMode, workspace, tid ->
        if (host.isNullOrEmpty().not()
            && releaseId.isEmpty().not()
            && workspace.isEmpty().not()
            && tid.isEmpty().not()
            && sdkMode != null
            && sdkMode != SdkMode.RUNTIME
        ) {
            // PREVIEW_WORKS and PREVIEW_LAUNCHPAD map directly, and any other mode that passed the
            // check above falls back to IN_THE_WORKS.
            val snapshotType = when (sdkMode) {
                SdkMode.PREVIEW_WORKS -> SnapshotType.IN_THE_WORKS
                SdkMode.PREVIEW_LAUNCHPAD -> SnapshotType.LAUNCHPAD
                else -> SnapshotType.IN_THE_WORKS
            }

            // Any exception thrown while building is caught and turned into a null request, which
            // is the same result as missing inputs.
            try {
                PreviewUrlBuilder()
                    .setHost(host)
                    .setSnapshot(releaseId)
                    .setSnapshotType(snapshotType)
                    .setWorkspaceId(workspace)
                    .setTid(tid)
                    .build()
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
    }
)

private val pendingItemPresentSelector = SafeSelectors.createSelector(
    source = pendingItemSelector,
    selector = { it != null },
)

/**
 * A null request becomes an empty string, so the text is never null.
 */
private val requestTextSelector = SafeSelectors.createSelector(
    source = requestSelector,
    selector = { it?.toString() ?: "" },
)

private val statusSelector = SafeSelectors.createSelector(
    inactiveItemPresentSelector,
    activeItemPresentSelector,
    pendingItemPresentSelector,
    com.quatato.android.infrastructure.network.internetConnected,
    { inactiveItemPresent, activeItemPresent, pendingItemPresent, internetConnected ->
        if (internetConnected) {
            // When online, each panel option is enabled exactly when a release with the matching
            // releaseType exists.
            PreviewPanelVisibleInformation(
                enableInTheWorks = inactiveItemPresent,
                enableLive = activeItemPresent,
                enableLaunchPad = pendingItemPresent,
            )
        } else {
            // When offline, the release flags are ignored and the constructor defaults are used
            // instead.
            PreviewPanelVisibleInformation()
        }
    },
)

/**
 * Uses the same loading flags as previewEnabledSelector except isAuthenticating, and has no
 * preview-mode or visibility requirement.
 */
private val anyFlagSelector = SafeSelectors.createSelector(
    com.quatato.android.infrastructure.features.interactions.getIsInteractionContextLoadingSelector(),
    isLoadingSelector,
    com.quatato.android.infrastructure.configuration.isFetchingWorkspace,
    com.quatato.android.infrastructure.configuration.isCreatingTouchpoint,
    { isInteractionContextLoading, isLoading, isFetchingWorkspace, isCreatingTouchpoint ->
        isInteractionContextLoading || isLoading || isFetchingWorkspace || isCreatingTouchpoint
    },
)

/**
 * Checks whether the preview UI should be visible.
 */
internal fun isPreviewVisible(
    state: SdkState
): Boolean {
    return previewVisibleSelector(state)
}

internal fun getActiveItemSelector(): Selector<SdkState, ReleaseData?> {
    return activeItemSelector
}

internal fun getPendingItemSelector(): Selector<SdkState, ReleaseData?> {
    return pendingItemSelector
}

internal fun getRequestTextSelector(): Selector<SdkState, String> {
    return requestTextSelector
}

/**
 * Returns true if the interaction context or the releases are loading,
 * or the configuration is active or enabled.
 */
internal fun isAnyFlagSet(
    state: SdkState,
): Boolean {
    return anyFlagSelector(state)
}

internal fun getStatusSelector(): Selector<SdkState, PreviewPanelVisibleInformation> {
    return statusSelector
}

internal fun getItemsEmptySelector(): Selector<SdkState, Boolean> {
    return itemsEmptySelector
}

internal fun getIsLoadingSelector(): Selector<SdkState, Boolean> {
    return isLoadingSelector
}

internal fun getSelectedItemLabelSelector(): Selector<SdkState, String> {
    return selectedItemLabelSelector
}

/**
 * Applies the shared selector directly, so it gives the same id or empty string as the selector
 * from getSelectedItemLabelSelector.
 */
internal fun getSelectedItemLabel(
    state: SdkState
): String {
    return selectedItemLabelSelector(state)
}

internal fun getPreviewEnabledSelector(): Selector<SdkState, Boolean> {
    return previewEnabledSelector
}

internal fun getPreviewVisibleSelector(): Selector<SdkState, Boolean> {
    return previewVisibleSelector
}

/**
 * Accepts a null receiver so that the base selector can handle a null state.
 */
private fun SdkState?.toPreviewState(): PreviewState? {
    return this?.previewState
}
