package com.obvador.app.client

import android.app.Application
import com.obvador.app.client.di.dagger.ActivityBindingModule
import com.obvador.app.platform.dagger.component.PlatformComponent
import dagger.BindsInstance
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

@Singleton
@Component(modules = [AndroidSupportInjectionModule::class, ActivityBindingModule::class])
interface ApplicationComponent : PlatformComponent {

    /**
     * Injects the component in the given application
     */
    fun inject(application: LiverpoolFCApplication)

    /**
     * The Application is bound as an instance, so it can be injected without a module that
     * provides it.
     */
    @Component.Builder
    interface ApplicationComponentBuilder {

        /**
         * Adds an application to the dependency graph
         */
        @BindsInstance
        fun application(application: Application): ApplicationComponentBuilder

        /**
         * Indicates that it should build the component
         */
        fun build(): ApplicationComponent
    }
}
