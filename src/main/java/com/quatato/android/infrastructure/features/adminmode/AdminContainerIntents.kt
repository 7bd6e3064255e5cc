/*
 * Builds the launch Intent for AdminContainerActivity by writing each non-null argument as an
 * extra and turning the section enum into a fixed container-type string.
 */
package com.quatato.android.infrastructure.features.adminmode

import android.content.Context
import android.content.Intent
import com.quatato.adminscreens.AdminContainerActivity

/**
 * Every argument except context defaults to null, so callers pass only what they need. flags
 * defaults to FLAG_ACTIVITY_NEW_TASK, which starting from a non-Activity context requires, and an
 * explicit null leaves the intent's flags unset.
 */
fun buildIntent(
  context: Context,
  interactionId: String? = null,
  interactionPath: String? = null,
  containerType: AdminModeSection? = null,
  trackingPointId: String? = null,
  trackingPointType: AdminModeTrigger? = null,
  captureElementType: String? = null,
  flags: Int? = Intent.FLAG_ACTIVITY_NEW_TASK
): Intent {

  val intent = Intent(context, AdminContainerActivity::class.java)

  // A null section maps to null here, so no CONTAINER_TYPE extra is written below.
  val containerTypeExtra = when (containerType) {
    AdminModeSection.CAPTURE -> "CONTAINER_TYPE_CAPTURE"
    AdminModeSection.TRACK -> "CONTAINER_TYPE_TRACK"
    AdminModeSection.PREFERENCES -> "CONTAINER_TYPE_CAPTURE_PREFERENCES"
    null -> null
  }

  containerTypeExtra?.run { intent.putExtra("CONTAINER_TYPE", this) }
  interactionId?.run { intent.putExtra("INTERACTION_ID", this) }
  interactionPath?.run { intent.putExtra("INTERACTION_PATH", this) }
  trackingPointId?.run { intent.putExtra("TRACKING_POINT_ID", this) }
  // The trigger is stored as its enum constant name, not the enum value, so the receiver must map
  // the string back to AdminModeTrigger.
  trackingPointType?.run { intent.putExtra("TRACKING_POINT_TYPE", name) }
  captureElementType?.run {
    intent.putExtra("CAPTURE_POINT_ELEMENT_TYPE", this)
  }
  // setFlags replaces any existing flags instead of adding to them.
  flags?.run {
    intent.setFlags(this)
  }

  return intent
}
