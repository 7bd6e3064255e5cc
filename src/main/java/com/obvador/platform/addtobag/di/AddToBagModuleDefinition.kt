/*
 * Registers the add-to-bag Koin definitions on a module. Each type gets two factory definitions
 * built from the same factory object, so every lookup creates a new instance.
 */
package com.obvador.platform.addtobag.di

import com.obvador.app.platform.presentation.bag.viewmodel.mapper.TrackAddToCartMapper
import com.obvador.platform.addtobag.factory.AddToBagViewModelFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named

internal object AddToBagModuleDefinition : (Module) -> Unit {

    /**
     * Used as Koin's module declaration. The apply block makes each factory call register on the
     * given module.
     */
    override fun invoke(module: Module) {
        module.apply {
            // Each definition is registered without a qualifier and under a "Platform"-prefixed name
            listOf(
                factory<TrackAddToCartMapper>(definition = TrackAddToCartMapperFactory),
                factory<TrackAddToCartMapper>(
                    named("Platform" + TrackAddToCartMapper::class.java.name),
                    TrackAddToCartMapperFactory
                )
            )
            // AddToBagViewModelFactoryDefinition resolves TrackAddToCartMapper without a
            // qualifier, so it is served by the unqualified mapper registration above.
            listOf(
                factory<AddToBagViewModelFactory>(definition = AddToBagViewModelFactoryDefinition),
                factory<AddToBagViewModelFactory>(
                    named("Platform" + AddToBagViewModelFactory::class.java.name),
                    AddToBagViewModelFactoryDefinition
                )
            )
        }
    }
}
