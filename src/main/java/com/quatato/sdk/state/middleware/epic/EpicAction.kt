package com.quatato.sdk.state.middleware.epic

/**
 * Markers an epic may emit in place of a real action.
 */
sealed class EpicAction {
    /** Emitted by an epic that has nothing to dispatch; it is never passed on to the store. */
    object NoAction : EpicAction()
}
