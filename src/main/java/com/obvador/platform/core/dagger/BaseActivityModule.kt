package com.obvador.platform.core.dagger

import androidx.appcompat.app.AppCompatActivity
import dagger.Module
import dagger.Provides

/**
 * The main [BaseActivityModule] from which any Activity module is to inherit.
 */
@Suppress("UndocumentedPublicClass")
@Module
abstract class BaseActivityModule<T : AppCompatActivity> {

    /**
     * Provides the Activity instance.
     *
     * @return The activity instance.
     */
    @Provides
    fun provideActivity(activity: T): AppCompatActivity = activity
}
