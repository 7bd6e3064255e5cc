package com.obvador.platform.core.dagger

import androidx.appcompat.app.AppCompatActivity

/**
 * The main [BaseActivityModule] from which any Activity module is to inherit.
 */
@Suppress("UndocumentedPublicClass")
abstract class BaseActivityModule<T : AppCompatActivity> {

    /**
     * Provides the Activity instance.
     *
     * @return The activity instance.
     */
    fun provideActivity(activity: T): AppCompatActivity = activity
}
