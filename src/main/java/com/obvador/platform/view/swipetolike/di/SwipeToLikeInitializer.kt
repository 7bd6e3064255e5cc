/*
 * Hooks the swipe-to-like feature into app startup. create adds this feature's Koin modules to a
 * shared registry. It also queues a callback that registers the deep link mapper and navigator
 * with the links module. Because that callback calls get(), it has to run after Koin has started
 * with these modules.
 */
package com.obvador.platform.view.swipetolike.di

import android.content.Context
import androidx.startup.Initializer
import com.obvador.app.platform.di.ModuleRegistry
import com.obvador.platform.component.swipetolike.data.di.module as swipeToLikeDataModule
import com.obvador.platform.component.swipetolike.domain.di.module as swipeToLikeDiModule
import com.obvador.platform.view.content.links.di.LinksDiModule
import com.obvador.platform.view.swipetolike.deeplink.SwipeToLikeDeepLinkMapper
import com.obvador.platform.view.swipetolike.deeplink.SwipeToLikeDeepLinkNavigator
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Initializes the module dependencies for SwipeToLike platform.
 */
class SwipeToLikeInitializer : Initializer<Unit>, KoinComponent {
    override fun create(context: Context) {
        registerModules(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // No other initializer is required to run first.
        return emptyList()
    }

    internal fun registerModules(context: Context) {
        val modules = listOf(
            SwipeToLikeModule.getModule(),
            swipeToLikeDiModule,
            swipeToLikeDataModule
        )
        // Each call appends again; nothing here checks for modules that were already added.
        ModuleRegistry.getModules().addAll(modules)
        // Deep links are registered once Koin can resolve the mapper and navigator
        ModuleRegistry.getCallbacks().add {
            // Koin's get throws if no definition for the type exists when the callback runs.
            val mapper: SwipeToLikeDeepLinkMapper = get()
            val navigator: SwipeToLikeDeepLinkNavigator = get()
            LinksDiModule.registerAdditionalDeepLink(mapper, navigator)
        }
    }
}
