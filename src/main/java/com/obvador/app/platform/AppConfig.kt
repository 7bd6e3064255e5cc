package com.obvador.app.platform

import android.app.Activity
import android.content.Context
import com.obvador.app.platform.navigation.AppNavigator
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import com.obvador.app.platform.model.AppConfig as Config

/**
 * Reaches the app's context, navigator and settings from code that Koin does not build.
 */
object AppConfig {

    @JvmStatic
    val applicationContext: Context
        get() = KoinJavaComponent.get(Context::class.java)

    /**
     * @return the navigator of [activity]
     */
    @JvmStatic
    fun getNavigator(activity: Activity): AppNavigator =
        KoinJavaComponent.get(AppNavigator::class.java, null) { parametersOf(activity) }

    @JvmStatic
    fun getCloudSettings(): Config = KoinJavaComponent.get(Config::class.java)
}
