package com.obvador.app.client.di.module.account.login

import android.content.Context
import com.obvador.app.client.view.account.login.viewmodel.LiverpoolFCLoginViewModel
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.view.account.login.viewmodel.LoginViewModelApi
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent

/**
 * Module to define the bindings for Login
 */
val loginModule = module { LoginModuleDefinition.configure(this) }

/**
 * Returns the definition of dependency injection for the layers (flow) of Login
 * @return [Module]
 */
fun getModule(): Module = loginModule

/**
 * Global Module Definition
 */
private object LoginModuleDefinition {

    /**
     * Configures the dependency injection for the module
     */
    fun configure(module: Module) {

        // region ViewModel
        module.factory { LoginViewModelDefinition.invoke(this, it) }
        // endRegion

    }

    // region ViewModel

    /**
     * Login ViewModel definition
     */
    private object LoginViewModelDefinition : (Scope, ParametersHolder) -> LoginViewModelApi {
        override fun invoke(scope: Scope, parameters: ParametersHolder): LoginViewModelApi {
            // The caller must pass a Context as the first parameter. Resolution fails when none is
            // given.
            val context = parameters.component1<Context>()
            // Fetched from the global Koin instance under the "Platform"-prefixed name. Because of
            // that name, it resolves to another definition and not back to this unqualified
            // factory.
            val loginViewModelPlatform = KoinJavaComponent.getKoin()
                .get<LoginViewModelApi>(
                    named("Platform" + LoginViewModelApi::class.java.name),
                    contextParameters(context, null)
                )
            // The client view model wraps the platform one. The credentials mapper must be bound
            // under its exact name.
            return LiverpoolFCLoginViewModel(
                delegate = loginViewModelPlatform,
                customAccountRepository = scope.get(),
                viewModelToCredentialsMapper = scope.get(named("loginViewModelToCredentialsMapperName")),
                login = scope.get(),
                accountTracker = scope.get(),
                getMyLfcId = scope.get()
            )
        }
    }

    // endregion
}
