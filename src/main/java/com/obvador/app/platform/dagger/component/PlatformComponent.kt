package com.obvador.app.platform.dagger.component

import android.app.Application
import com.obvador.app.platform.AppConfig2
import javax.inject.Singleton

/**
 * Platform component interface.
 */
@Singleton
interface PlatformComponent {
    /**
     * Invoke Platform dependencies injection.
     */
    fun inject(application: AppConfig2)


    /**
     * Platform component builder interface.
     */
    interface Builder {
        /**
         * Sets application in Dagger2 Graph.
         *
         * @param application the current app.
         * @return Component Builder.
         */
        fun setApplication(application: Application): Builder

        /**
         * Builds Dagger Graph.
         *
         * @return PlatformComponent instance.
         */
        fun build(): PlatformComponent
    }
}
