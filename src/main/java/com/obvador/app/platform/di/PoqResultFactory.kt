/*
 * Koin definition that exposes DefaultResultFactory as the PoqResultToPoqResultMapper, making a
 * new instance per call and taking no dependencies from the scope.
 */
package com.obvador.app.platform.di

import com.obvador.platform.poqresult.DefaultResultFactory
import com.obvador.platform.poqresult.PoqResultToPoqResultMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PoqResultFactory : Function2<Scope, ParametersHolder, PoqResultToPoqResultMapper> {

  override fun invoke(
      scope: Scope,
      parameters: ParametersHolder
  ): PoqResultToPoqResultMapper = DefaultResultFactory()

}
