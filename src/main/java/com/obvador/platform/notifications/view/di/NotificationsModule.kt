/*
 * Registers the Koin bindings for the notification request screen. NotificationsRequestScreen
 * looks up its NotificationsRequestScreenApi implementation through these bindings.
 */
package com.obvador.platform.notifications.view.di

import com.obvador.platform.notifications.view.ui.NotificationsRequestScreenApi
import com.obvador.platform.notifications.view.ui.PoqNotificationsRequestScreen
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

val notificationsModule: Module = module {
    // One lambda builds a new PoqNotificationsRequestScreen. The single binding keeps the first
    // instance it creates, while the named factory below calls the lambda again on every lookup.
    val definition: Scope.(ParametersHolder) -> NotificationsRequestScreenApi = { PoqNotificationsRequestScreen() }
    single(definition = definition)
    // The same screen is also available under a "Platform"-prefixed name
    factory(named("Platform" + NotificationsRequestScreenApi::class.java.name), definition)
}
