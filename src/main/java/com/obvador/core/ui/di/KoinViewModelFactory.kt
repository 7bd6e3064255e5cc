package com.obvador.core.ui.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * [ViewModelProvider.Factory] implementation based on Koin for create ViewModel.
 *
 * @property kClass class type of ViewModel, or an interface that it implements.
 * @property scope [Scope] from [Koin].
 * @property qualifier qualifier for given target.
 * @property parameters parameters for create ViewModel.
 */
internal class KoinViewModelFactory(
    private val kClass: KClass<*>,
    private val scope: Scope,
    private val qualifier: Qualifier? = null,
    private val parameters: (() -> ParametersHolder)?
) : ViewModelProvider.Factory {

    /**
     * Resolves the ViewModel from kClass, not modelClass, and ignores extras. The cast to T is
     * unchecked, so a kClass unrelated to modelClass only fails where the caller uses the result.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        @Suppress("UNCHECKED_CAST")
        return scope.get<T>(kClass, qualifier, parameters)
    }
}
