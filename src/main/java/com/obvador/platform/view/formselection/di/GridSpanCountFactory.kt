/*
 * Returns the grid span count from FormSelectionLayouts as an injectable Int; the scope and
 * parameters are unused.
 */
package com.obvador.platform.view.formselection.di

import com.obvador.platform.view.formselection.FormSelectionLayouts
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GridSpanCountFactory : (Scope, ParametersHolder) -> Int {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Int = FormSelectionLayouts.gridSpanCount
}
