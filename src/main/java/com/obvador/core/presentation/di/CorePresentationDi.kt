package com.obvador.core.presentation.di

import com.obvador.app.platform.di.PlatformServicesModule
import com.obvador.app.platform.di.ProductSizeModule
import org.koin.dsl.module

/**
 * The presentation services that the screens take from Koin with their Activity (dialogs, progress,
 * pickers, notifications, permissions) and the product size selector's factories.
 */
object CorePresentationDi {

    val module = module {
        includes(PlatformServicesModule.getModule(), ProductSizeModule.getModule())
    }
}
