/*
 * Extension returning the fully qualified class name from an activity's component name.
 */
package com.quatato.android.infrastructure.activitylifecycle

import android.app.Activity

fun Activity.getComponentClassName(): String = componentName.className
