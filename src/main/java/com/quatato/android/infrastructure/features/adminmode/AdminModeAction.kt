/*
 * Defines the actions the admin-mode reducer handles: update start, views created or reset,
 * failure with log event and optional cause, and error-dialog toggling.
 */
package com.quatato.android.infrastructure.features.adminmode

import com.quatato.sdk.logging.LogEvent

sealed class AdminModeAction {
  object StartUpdatingAction: AdminModeAction()
  object AdminViewsCreatedAction : AdminModeAction()
  object AdminViewsResetAction : AdminModeAction()

  data class UpdatingAdminViewFailure(val systemCode: LogEvent, val throwable: Throwable? = null) : AdminModeAction()

  object ShowAdminErrorDialogAction : AdminModeAction()
  object DismissAdminErrorDialogAction: AdminModeAction()
}
