/*
 * Populates a Koin module with factory bindings for FavouriteViewModel and FavouriteItemMapper, so
 * every resolution creates a fresh instance. Each binding is backed by the shared definition
 * objects in this package.
 */
package com.obvador.platform.favouriteview.di

import com.obvador.platform.favouriteview.mapper.FavouriteItemMapper
import com.obvador.platform.favouriteview.viewmodel.FavouriteViewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named

internal object ModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.apply {
            // Each definition is registered both unqualified and under a "Platform"-prefixed qualifier
            listOf(
                factory<FavouriteViewModel>(definition = FavouriteViewModelDefinition),
                factory<FavouriteViewModel>(
                    qualifier = named("Platform" + FavouriteViewModel::class.java.name),
                    definition = FavouriteViewModelDefinition
                )
            )
            // Same pattern for the mapper: one unqualified factory, and one named "Platform" plus
            // the mapper interface's fully qualified Java class name. Both use
            // FavouriteItemMapperDefinition.
            listOf(
                factory<FavouriteItemMapper>(definition = FavouriteItemMapperDefinition),
                factory<FavouriteItemMapper>(
                    qualifier = named("Platform" + FavouriteItemMapper::class.java.name),
                    definition = FavouriteItemMapperDefinition
                )
            )
        }
    }
}
