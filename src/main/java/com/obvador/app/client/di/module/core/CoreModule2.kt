/*
 * Koin module wiring the event bus and two app-event interactors, each interactor taking the
 * registered app-event repository.
 */
package com.obvador.app.client.di.module.core

import com.obvador.app.client.domain.interactor.EventBus
import com.obvador.app.client.domain.interactor.appevent.ClearAppEvents
import com.obvador.app.client.domain.interactor.appevent.HasAppEvent
import org.koin.core.module.Module
import org.koin.dsl.module

val coreModule: Module = module {

    // Declared as single, so every injection shares one bus instance.
    single { EventBus() }

    factory { ClearAppEvents(appEventRepository = get()) }

    factory { HasAppEvent(appEventRepository = get()) }
}
