package com.obvador.app.platform.di

import com.obvador.app.platform.factory.presentation.product.size.DefaultSizeViewModelFactory
import com.obvador.app.platform.factory.view.SizeViewFactoryImpl
import com.obvador.app.platform.presentation.product.size.factory.SizeViewModelFactory
import com.obvador.app.platform.view.product.size.SizeSelectorViewFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

object ProductSizeModule {
    // Each definition is registered twice: unqualified and under a "Platform" + class name qualifier.
    private val module = module {
        // One lambda serves both registrations, so unqualified and qualified lookups build the
        // same kind of object. As a factory, each lookup creates a new instance.
        val sizeFactoryDefinition: Definition<SizeViewModelFactory> = { DefaultSizeViewModelFactory(get(), androidContext()) }
        factory(definition = sizeFactoryDefinition)
        // The qualifier uses java.name, the fully qualified class name. Renaming or moving
        // SizeViewModelFactory changes the key that qualified lookups must use.
        factory(named("Platform" + SizeViewModelFactory::class.java.name), sizeFactoryDefinition)

        val sizeSelectorViewFactoryDefinition: Definition<SizeSelectorViewFactory> = { SizeViewFactoryImpl(get()) }
        factory(definition = sizeSelectorViewFactoryDefinition)
        factory(named("Platform" + SizeSelectorViewFactory::class.java.name), sizeSelectorViewFactoryDefinition)
    }

    fun getModule(): Module {
        return module
    }
}
