/*
 * Fills a Koin module with factory definitions for the synchronous content provider, the suspend
 * content provider and the analytics tracker.
 */
package com.obvador.platform.component.usergeneratedcontent.domain.di

import com.obvador.platform.component.usergeneratedcontent.domain.analytics.UgcAnalytics
import com.obvador.platform.component.usergeneratedcontent.domain.interactor.UgcContentProvider
import com.obvador.platform.component.usergeneratedcontent.domain.interactor.UgcSuspendContentProvider
import org.koin.core.module.Module
import org.koin.core.qualifier.named

object UgcModuleDefinition : (Module) -> Unit {

    // Each definition is registered once without a qualifier and once under a "Platform" qualifier.
    override fun invoke(module: Module) {

        module.apply {
            factory<UgcContentProvider>(definition = UgcContentInteractorFactory)
            // The qualifier is "Platform" followed by the fully qualified interface name, for
            // example
            // "Platformcom.obvador.platform.component.usergeneratedcontent.domain.interactor.UgcContentProvider";
            // both registrations share the same factory object.
            factory<UgcContentProvider>(
                named(name = "Platform${UgcContentProvider::class.java.name}"),
                UgcContentInteractorFactory
            )

            factory<UgcSuspendContentProvider>(definition = UgcAsyncInteractorFactory)
            factory<UgcSuspendContentProvider>(
                named(name = "Platform${UgcSuspendContentProvider::class.java.name}"),
                UgcAsyncInteractorFactory
            )

            // Because these are factories rather than singles, each lookup under either key yields
            // a new tracker.
            factory<UgcAnalytics>(definition = UgcAnalyticsFactory)
            factory<UgcAnalytics>(named(name = "Platform${UgcAnalytics::class.java.name}"), UgcAnalyticsFactory)
        }
    }
}
