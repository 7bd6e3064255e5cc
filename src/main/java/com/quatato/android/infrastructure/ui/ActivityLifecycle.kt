/*
 * Contract for a component given an Activity by attach and released by destroy.
 */
package com.quatato.android.infrastructure.ui

import android.app.Activity

interface ActivityLifecycle {
  fun attach(activity: Activity)
  fun destroy()
}
