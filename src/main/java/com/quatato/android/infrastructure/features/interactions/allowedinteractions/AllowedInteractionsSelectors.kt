/*
 * Derives, from the SDK state, the flags and values that decide whether interactions may be shown,
 * whether the network may be used and which allowed-interaction patterns admit a path. Every
 * selector reads the allowedInteractionsState slice through one root selector, and the selectors
 * build on each other in layers: fetching or loading flags feed display gating, and configuration
 * and connectivity feed network gating. The matcher selector returns a function rather than a
 * value, so callers fetch it for a state and then test each Interaction against it. The small
 * functions at the end evaluate private selectors against a given state.
 */
package com.quatato.android.infrastructure.features.interactions.allowedinteractions

import com.quatato.ServiceLocator
import com.quatato.android.domain.configuration.SiteKey
import com.quatato.android.domain.configuration.Thinstance
import com.quatato.android.domain.features.interactions.AllowedInteraction
import com.quatato.android.domain.features.interactions.Interaction
import com.quatato.android.domain.systemcodes.ErrorCode
import com.quatato.android.state.SdkState
import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.safe.SafeSelectors
import com.quatato.sdk.state.reselect.unsafe.UnsafeSelectors
import java.net.URI

internal object AllowedInteractionsSelectors {

    /**
     * A null state or a missing slice yields null, which the boolean selectors below turn into
     * false through their "== true" checks.
     */
    private val interactionsState: Selector<SdkState, AllowedInteractionsState?> =
        Selector { state -> state?.allowedInteractionsState }

    private val isFetching = SafeSelectors.select(interactionsState) { it?.isFetching == true }
    val allowedInteractions = UnsafeSelectors.select(interactionsState) { it?.allowedInteractions }
    /**
     * The eTag of the slice is exposed under this name and feeds interactionSelection.
     */
    val restrictions = UnsafeSelectors.select(interactionsState) { it?.eTag }
    private val isLoading = SafeSelectors.select(interactionsState) { it?.isLoading == true }
    val hasLoadedOnce = SafeSelectors.select(interactionsState) { it?.hasLoadedOnce == true }
    private val hasFetchedOnce = SafeSelectors.select(interactionsState) { it?.hasFetchedOnce == true }
    /**
     * True while either a fetch or a load is running; for example, fetching false and loading true
     * gives true.
     */
    val isFetchingOrLoading = SafeSelectors.combine2(isFetching, isLoading) { fetching, loading ->
        fetching || loading
    }
    private val allowsAllPaths = SafeSelectors.select(allowedInteractions) {
        it?.contains(AllowedInteraction("/.*/?")) ?: false
    }
    /**
     * Requires the SDK mode check to pass. Before the first load any activity flag is accepted;
     * once loaded, the activity flag must be true. For example, loadedOnce true with activityFlag
     * false gives false.
     */
    private val canInteract = SafeSelectors.combine3(
        hasLoadedOnce,
        com.quatato.android.infrastructure.activitylifecycle.activityFlagSelector,
        com.quatato.android.infrastructure.features.sdkmode.isNullOrRuntimeSelector,
    ) { loadedOnce, activityFlag, nullOrRuntime ->
        nullOrRuntime && (!loadedOnce || activityFlag)
    }
    /**
     * Nothing shows unless configured. In a preview mode, non-empty preview items are enough even
     * when canInteract is false.
     */
    private val canShowInteractions = SafeSelectors.combine4(
        com.quatato.android.infrastructure.configuration.isConfigured,
        com.quatato.android.infrastructure.features.sdkmode.isInPreviewModeSelector,
        canInteract,
        com.quatato.android.infrastructure.features.preview.getItemsEmptySelector(),
    ) { isConfigured, isInPreviewMode, canInteract, itemsEmpty ->
        isConfigured && ((isInPreviewMode && !itemsEmpty) || canInteract)
    }
    /**
     * Showing is held back during any fetch or load, even when every other condition passes.
     */
    val shouldShowInteraction =
        SafeSelectors.combine2(isFetchingOrLoading, canShowInteractions) { fetchingOrLoading, _canShow ->
            !fetchingOrLoading && _canShow
        }
    private val isIdleAndConnected =
        SafeSelectors.combine2(isFetching, com.quatato.android.infrastructure.network.internetConnected) { fetching, connected ->
            !fetching && connected
        }
    /**
     * Network use needs configuration, no fetch in progress and an internet connection. A load in
     * progress does not block it.
     */
    val canUseNetwork =
        SafeSelectors.combine2(com.quatato.android.infrastructure.configuration.isConfigured, isIdleAndConnected) { configured, idleAndConnected ->
            configured && idleAndConnected
        }
    val isSdkModeEnabled =
        SafeSelectors.combine2(
            com.quatato.android.infrastructure.configuration.isConfigured,
            com.quatato.android.infrastructure.features.sdkmode.isNullOrRuntimeSelector
        ) { isConfigured, isDefault ->
            isConfigured && isDefault
        }
    /**
     * The returned function checks three things in order: the allow-all entry, then a null list,
     * which permits everything, then each regex in turn.
     */
    val interactionMatcher =
        SafeSelectors.combine2(
            allowsAllPaths,
            allowedInteractions
        ) { allowsAllPaths, allowedInteractions ->
            fun(interaction: Interaction): Boolean {
                if (allowsAllPaths) return true

                // A missing list places no restriction on interactions
                val allowed = allowedInteractions ?: return true

                val interactionPath = interaction.value.path

                // An empty list, unlike a null one, rejects every interaction.
                if (allowed.isEmpty()) return false

                @Suppress("LoopWithTooManyJumpStatements")
                for (allowedInteraction in allowed) {
                    try {
                        // A null path skips every entry, so it ends in false unless the allow-all
                        // entry or a null list already returned true.
                        if (interactionPath == null) continue

                        val regex = allowedInteraction.regex

                        if (regex == null) continue

                        // The pattern is compiled on every check and must match the whole path.
                        // For example, "/home.*" matches "/home/a" but not "/x/home".
                        if (Regex(regex).matches(interactionPath)) {
                            return true
                        }
                    } catch (t: Exception) {
                        // An exception from an entry, such as an invalid pattern, is logged with
                        // the path and pattern, and the loop moves on to the next entry.
                        ServiceLocator.getLogger().log(
                            ErrorCode.ERROR_CHECKING_ALLOWED,
                            t,
                            interactionPath,
                            allowedInteraction.regex,
                            t.message.orEmpty()
                        )
                    }
                }

                return false
            }
        }

    /**
     * In a preview mode the eTag is dropped, so changes to restrictions do not change the
     * selection there.
     */
    val interactionSelection =
        SafeSelectors.combine6(
            com.quatato.android.infrastructure.configuration.endpoint,
            com.quatato.android.infrastructure.configuration.uri,
            com.quatato.android.infrastructure.configuration.siteConfig,
            com.quatato.android.infrastructure.features.preview.getSelectedItemLabelSelector(),
            restrictions,
            com.quatato.android.infrastructure.features.sdkmode.isInPreviewModeSelector
        ) { endpoint: Thinstance?,
            uri: URI?,
            siteKey: SiteKey?,
            releaseId: String,
            eTag: ETag?,
            isInPreviewMode: Boolean ->
            InteractionsSelection(
                endpoint,
                siteKey,
                uri,
                if (isInPreviewMode) null else eTag,
                releaseId
            )
        }

    /**
     * Exposes interactionSelection under an explicit Selector<SdkState, InteractionsSelection>
     * type.
     */
    val interactionSelectionProperty: Selector<SdkState, InteractionsSelection>
        get() = interactionSelection

    /**
     * Each of these helpers evaluates one selector against the given state, so callers do not need
     * the private selectors.
     */
    fun hasFetchedOnceIn(state: SdkState): Boolean {
        return hasFetchedOnce.invoke(state)
    }

    fun hasLoadedOnceIn(state: SdkState): Boolean {
        return hasLoadedOnce.invoke(state)
    }

    fun interactionMatcherFor(state: SdkState): (Interaction) -> Boolean {
        return interactionMatcher.invoke(state)
    }

    fun isFetchingOrLoadingIn(state: SdkState): Boolean {
        return isFetchingOrLoading.invoke(state)
    }
}
