/*
 * Koin definition that builds a CategoryNavigator by wrapping an AppNavigator, which is resolved
 * from the scope with the same Activity the caller passed in.
 */
package com.obvador.app.platform.di

import android.app.Activity
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.navigation.CategoriesNavigator
import com.obvador.platform.view.catalogue.categoriesv2.navigator.CategoryNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

internal object CategoriesNavigatorDefinition : Function2<Scope, ParametersHolder, CategoryNavigator> {
    override fun invoke(poqFactory: Scope, params: ParametersHolder): CategoryNavigator {
        // The caller must pass the Activity as the first parameter of the lookup.
        val activity = params.component1<Activity>()
        return CategoriesNavigator(poqFactory.get<AppNavigator> { parametersOf(activity) })
    }
}
