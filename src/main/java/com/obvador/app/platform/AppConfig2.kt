package com.obvador.app.platform

import android.content.Context
import com.obvador.app.platform.dagger.component.PlatformComponent
import com.obvador.app.platform.di.ModuleRegistry
import com.obvador.app.platform.model.AppConfig
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import org.koin.java.KoinJavaComponent

/**
 * Base of the client Application: starts Koin through PoqApplication, builds the Dagger component
 * of the client and hands its injector to the Activities and Fragments that call AndroidInjection.
 */
abstract class AppConfig2 : PoqApplication(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onCreate() {
        appContext = this
        super.onCreate()
        injectComponent()
        // The modules the initializers queued are loaded now, so their actions can resolve them.
        ModuleRegistry.callbacks.forEach { it() }
    }

    /**
     * Builds the Dagger component and injects this application.
     */
    abstract fun injectComponent()

    abstract fun createComponent(): PlatformComponent

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    companion object {

        private lateinit var appContext: Context

        @JvmStatic
        fun getAppContext(): Context = appContext

        /**
         * The app's build settings, as AppConfigFactory gives them to Koin.
         */
        @JvmStatic
        fun config(): AppConfig = KoinJavaComponent.get(AppConfig::class.java)
    }
}
