/*
 * Koin definition for the favourite item mapper. Each invocation returns a new
 * DefaultFavouriteItemMapper, and both the scope and the parameters are ignored.
 */
package com.obvador.platform.favouriteview.di

import com.obvador.platform.favouriteview.mapper.DefaultFavouriteItemMapper
import com.obvador.platform.favouriteview.mapper.FavouriteItemMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for [FavouriteItemMapper].
 */
internal object FavouriteItemMapperDefinition : (Scope, ParametersHolder) -> FavouriteItemMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FavouriteItemMapper = DefaultFavouriteItemMapper()
}
