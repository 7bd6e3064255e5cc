/*
 * Koin definition that returns a new TrackAddToCartMapperImpl on every call, ignoring scope and
 * parameters because the implementation takes no constructor arguments.
 */
package com.obvador.platform.addtobag.di

import com.obvador.app.platform.presentation.bag.viewmodel.mapper.TrackAddToCartMapper
import com.obvador.app.platform.presentation.bag.viewmodel.mapper.TrackAddToCartMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TrackAddToCartMapperFactory : (Scope, ParametersHolder) -> TrackAddToCartMapper {

    override fun invoke(poqFactory: Scope, parameters: ParametersHolder): TrackAddToCartMapper {
        return TrackAddToCartMapperImpl()
    }
}
