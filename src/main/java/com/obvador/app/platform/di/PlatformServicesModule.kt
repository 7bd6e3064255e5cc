/*
 * Registers activity-bound UI helpers as Koin factories, so each lookup builds a new instance from
 * the AppCompatActivity passed as the first parameter. Callers load the module through getModule,
 * and every lookup must supply that activity. Two definitions also resolve a dependency from the
 * container and forward the same activity to it.
 */
package com.obvador.app.platform.di

import androidx.appcompat.app.AppCompatActivity
import com.obvador.app.platform.presentation.system.AlertDialogDisplay
import com.obvador.app.platform.util.ActivityDialogHelper
import com.obvador.app.platform.util.ActivityHelper
import com.obvador.app.platform.util.ActivityPermissionHelper
import com.obvador.app.platform.util.ActivityServiceImpl
import com.obvador.app.platform.util.NotificationSchedulerImpl
import com.obvador.app.platform.util.PickerDisplayImpl
import com.obvador.app.platform.util.ProgressDialogController
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

object PlatformServicesModule {
    // Each definition is registered twice: unqualified and under a "Platform" + class name qualifier.
    private val module = module {
        // The produced object is an ActivityServiceImpl. Its constructor argument is resolved by
        // inferred type with the activity forwarded, so that dependency's definition receives the
        // same activity.
        val activityDialogHelperDefinition: Definition<ActivityDialogHelper> = { (activity: AppCompatActivity) ->
            ActivityServiceImpl(get { parametersOf(activity) })
        }
        factory(definition = activityDialogHelperDefinition)
        // java.name gives the fully qualified class name, so moving or renaming the class changes
        // the key that qualified lookups must use.
        factory(named("Platform" + ActivityDialogHelper::class.java.name), activityDialogHelperDefinition)

        val progressDialogControllerDefinition: Definition<ProgressDialogController> = { (activity: AppCompatActivity) ->
            ProgressDialogController(activity)
        }
        factory(definition = progressDialogControllerDefinition)
        factory(named("Platform" + ProgressDialogController::class.java.name), progressDialogControllerDefinition)

        // Like the dialog helper, NotificationSchedulerImpl gets a type-resolved dependency with
        // the activity passed along.
        val activityHelperDefinition: Definition<ActivityHelper> = { (activity: AppCompatActivity) ->
            NotificationSchedulerImpl(get { parametersOf(activity) })
        }
        factory(definition = activityHelperDefinition)
        factory(named("Platform" + ActivityHelper::class.java.name), activityHelperDefinition)

        val alertDialogDisplayDefinition: Definition<AlertDialogDisplay> = { (activity: AppCompatActivity) ->
            AlertDialogDisplay(activity)
        }
        factory(definition = alertDialogDisplayDefinition)
        factory(named("Platform" + AlertDialogDisplay::class.java.name), alertDialogDisplayDefinition)

        val activityPermissionHelperDefinition: Definition<ActivityPermissionHelper> = { (activity: AppCompatActivity) ->
            PickerDisplayImpl(activity)
        }
        factory(definition = activityPermissionHelperDefinition)
        factory(named("Platform" + ActivityPermissionHelper::class.java.name), activityPermissionHelperDefinition)
    }

    /**
     * Returns the same Module instance on every call, because it is built once when the object is
     * initialised.
     */
    fun getModule(): Module {
        return module
    }
}
