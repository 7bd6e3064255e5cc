/*
 * Reacts to configuration, activity lifecycle and permission-cancel actions by attaching or
 * tearing down the admin overlay view managers. Each matching action gets its own inner flow on
 * the default dispatcher, reads a single state snapshot and picks create, reset or a panel
 * rebuild. updateViews emits StartUpdatingAction first, then a created, reset or error action back
 * into the store. Failures outside updateViews are only logged.
 */
package com.quatato.android.infrastructure.features.adminmode

import android.app.Activity
import com.quatato.ServiceLocator
import com.quatato.android.infrastructure.activitylifecycle.ActivityLifecycleAction.ActivityCleared
import com.quatato.android.infrastructure.activitylifecycle.ActivityLifecycleAction.UpdateActivityInfo
import com.quatato.android.infrastructure.activitylifecycle.ActivityState.RESUMED
import com.quatato.android.infrastructure.activitylifecycle.activitySelector
import com.quatato.android.infrastructure.configuration.ConfigurationAction.Update
import com.quatato.android.infrastructure.configuration.mode
import com.quatato.android.infrastructure.features.adminmode.AdminModeAction.AdminViewsCreatedAction
import com.quatato.android.infrastructure.features.adminmode.AdminModeAction.UpdatingAdminViewFailure as AdminViewsErrorAction
import com.quatato.android.infrastructure.features.adminmode.AdminModeAction.AdminViewsResetAction
import com.quatato.android.infrastructure.features.adminmode.AdminModeAction.StartUpdatingAction
import com.quatato.android.infrastructure.features.adminmode.AdminModeError.ERROR_UPDATING_VIEWS
import com.quatato.android.infrastructure.features.pokerchip.PokerchipAction.CancelPermissionRequestAction
import com.quatato.android.infrastructure.ui.ActivityLifecycle
import com.quatato.android.state.SdkState
import com.quatato.mobile.configuration.ConfigurationMode.ADMIN
import com.quatato.mobile.configuration.ConfigurationMode.USER
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The dispatchers are passed through so that view work is moved onto the default dispatcher.
 */
internal fun adminModeViewManagersEpic(epicDispatchers: CoroutineDispatchers): Epic<SdkState> {
    return Epic { actions, getState ->
        createEpicFlow(epicDispatchers, actions, getState)
    }
}

private fun createEpicFlow(
    epicDispatchers: CoroutineDispatchers,
    actions: Flow<Any>,
    getState: () -> SdkState
): Flow<Any> {
    // Only these four action types cause work; every other action is dropped here.
    val useCaseActions = actions.filter {
        it is UpdateActivityInfo || it is Update || it is ActivityCleared || it is CancelPermissionRequestAction
    }

    // flatMapMerge runs inner flows concurrently, so two quick actions can update views in
    // overlapping order.
    return useCaseActions.flatMapMerge { action ->
        flow<Any> {
            try {
                // State is read once per action, so all four selectors below see the same
                // snapshot.
                val state = getState()

                val configuration = mode(state)
                val adminViewsCreated = adminViewsCreatedSelector(state)
                val activity: Activity? = activitySelector(state)
                val shouldCreateAdminViews = shouldCreateAdminViewsSelector(state)

                // In ADMIN mode views are created only when the selector allows it. In USER mode
                // they are reset only if they were created. ADMIN mode with shouldCreateAdminViews
                // false emits nothing.
                if (action is Update) {
                    when {
                        configuration == ADMIN && shouldCreateAdminViews -> {
                            updateViews(true, activity, this::emit)
                        }
                        configuration == USER && adminViewsCreated -> {
                            updateViews(false, null, this::emit)
                        }
                    }
                }

                if (action is UpdateActivityInfo) {
                    when {
                        // Creation also needs the reported activity to be RESUMED, so ADMIN mode
                        // with a paused activity does nothing. The USER reset ignores the activity
                        // state.
                        configuration == ADMIN && shouldCreateAdminViews &&
                                action.activityInfo?.state == RESUMED -> {
                            updateViews(true, activity, this::emit)
                        }
                        configuration == USER && adminViewsCreated -> {
                            updateViews(false, null, this::emit)
                        }
                    }
                }

                if (action is ActivityCleared) {
                    // The reset runs unconditionally, so Start and Reset actions are emitted even
                    // when no views exist.
                    updateViews(false, null, this::emit)
                }

                // Only the panel is rebuilt, re-attached to the current activity if there is one.
                // This branch emits no actions.
                if (action is CancelPermissionRequestAction) {
                    val panelUi = ServiceLocator.getPanelUi()
                    panelUi.destroy()
                    activity?.let(panelUi::attach)
                }
            } catch (e: Throwable) {
                // Errors from the selectors or panel calls end the inner flow without emitting
                // anything.
                ServiceLocator.getLogger().error(e)
            }
        }.flowOn(epicDispatchers.defaultDispatcher)
    }
}

/**
 * The list is rebuilt on each call, and its order is the attach and destroy order.
 */
private fun getViewManagers(): List<ActivityLifecycle> {
    return listOf(
        ServiceLocator.getHighlighterUi(),
        ServiceLocator.getPanelUi(),
        ServiceLocator.getPreviewUi(),
        ServiceLocator.getPopoverUi()
    )
}

/**
 * emit is the enclosing flow's collector, so Start always precedes the result action downstream.
 */
private suspend fun updateViews(create: Boolean, activity: Activity?, emit: suspend (value: Any) -> Unit) {
    fun createOrUpdate(): AdminModeAction {
        return if (activity != null) {
            getViewManagers().forEach {
                it.attach(activity)
            }
            AdminViewsCreatedAction
        } else {
            // A null activity, for example an ADMIN update before any activity is recorded, yields
            // this error and attaches nothing.
            AdminViewsErrorAction(ERROR_UPDATING_VIEWS)
        }
    }

    fun reset(): AdminModeAction {
        getViewManagers().forEach { it.destroy() }
        return AdminViewsResetAction
    }

    try {
        emit(StartUpdatingAction)

        val action = if (create) {
            createOrUpdate()
        } else {
            reset()
        }

        emit(action)
    } catch (e: Throwable) {
        // If an attach throws partway through, the managers before it stay attached and the cause
        // is carried in the error.
        emit(AdminViewsErrorAction(ERROR_UPDATING_VIEWS, e))
    }
}
