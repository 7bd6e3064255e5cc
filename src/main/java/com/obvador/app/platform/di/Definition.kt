package com.obvador.app.platform.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A Koin definition written as an object: it builds T from the scope and the parameters.
 */
typealias Definition<T> = (Scope, ParametersHolder) -> T
