/*
 * Koin factory function that reads a boolean flag from Android resources obtained from the scope.
 */
package com.obvador.platform.component.catalogue.data.di

import android.content.res.Resources
import com.obvador.catalogue.data.R
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ResourcesBooleanFactory : (Scope, ParametersHolder)
-> Boolean {

    /**
     * The value is read again on every call; a missing resource id makes Resources.getBoolean
     * throw.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): Boolean = scope.get<Resources>().getBoolean(R.bool.catalogue_data_flag)
}
