/*
 * Provides DefaultVariantSelector as the VariantSelector implementation; it is built with no
 * arguments and ignores both the scope and the parameters.
 */
package com.obvador.platform.view.formselection.di

import com.obvador.platform.view.formselection.DefaultVariantSelector
import com.obvador.platform.view.formselection.VariantSelector
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FormSelectionDefaultFactory : (Scope, ParametersHolder) -> VariantSelector {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VariantSelector {
        return DefaultVariantSelector()
    }
}
