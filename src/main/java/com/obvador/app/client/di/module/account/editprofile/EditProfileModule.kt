/*
 * Wires the edit-profile screen into Koin with factory bindings, so every request builds a new
 * object. The factories for the view model, the web view and the registration view model are
 * unqualified. The mapper is bound only under a string qualifier. The web view definition looks
 * that mapper up by the same qualifier string, so the two names must stay identical. It also needs
 * a "CustomizeWebViewActionName" binding from another module and takes its JavaScript bridge from
 * the WebCheckoutDi scope rather than the calling scope.
 */
package com.obvador.app.client.di.module.account.editprofile

import android.content.res.Resources
import com.obvador.app.client.view.account.editprofile.mapper.EditProfileLayoutMapper
import com.obvador.app.client.view.account.editprofile.viewmodel.EditProfileViewModel
import com.obvador.app.client.view.account.editprofile.viewmodel.EditProfileViewModelImpl
import com.obvador.app.client.view.account.editprofile.webview.EditProfileWebView
import com.obvador.app.client.view.account.editprofile.webview.EditProfileWebViewImpl
import com.obvador.app.client.view.account.viewmodel.WebRegistrationContract
import com.obvador.app.client.view.account.viewmodel.WebRegistrationViewModel
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.webcheckout.domain.di.WebCheckoutDi
import com.obvador.platform.model.Cookie
import com.obvador.platform.view.webview.layout.model.WebSettings
import com.store.liverpoolfc.R
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Module to define the bindings for EditProfile
 */
val editProfileModule = module { EditProfileModuleDefinition.configure(this) }

/**
 * Returns the definition of dependency injection for the layers (flow) of EditProfile
 * @return [Module]
 */
fun getModule(): Module = editProfileModule

/**
 * Global Module Definition
 */
private object EditProfileModuleDefinition {

    /**
     * Configures the dependency injection for the module
     */
    fun configure(module: Module) {

        // region Mapper
        module.factory(named("cookiesToWebSettingsMapperName")) { EditProfileMapperDefinition.invoke(this, it) }
        // endregion

        // region ViewModel
        module.factory { EditProfileViewModelDefinition.invoke(this, it) }
        // Resolving this factory fails unless the WebCheckoutDi scope can supply the bridge and
        // another module binds the customize action.
        module.factory { EditProfileWebViewDefinition.invoke(this, it) }
        // This is exposed as WebRegistrationContract, so callers must ask for that interface
        // rather than the concrete WebRegistrationViewModel type.
        module.factory { AccountViewModelDefinition.invoke(this, it) }
        // endregion

    }

    //region Mapper

    /**
     * EditProfile layout Mapper definition
     */
    private object EditProfileMapperDefinition : (Scope, ParametersHolder) -> Mapper<WebSettings, List<Cookie>> {
        /**
         * Only Resources is taken from the scope, and the injected parameters are ignored.
         */
        override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<WebSettings, List<Cookie>> =
            EditProfileLayoutMapper(scope.get<Resources>())
    }
    // endregion

    // region ViewModel

    /**
     * EditProfile ViewModel definition
     */
    private object EditProfileViewModelDefinition : (Scope, ParametersHolder) -> EditProfileViewModel {
        /**
         * Both constructor arguments are resolved by the types Kotlin infers from the constructor,
         * so each needs exactly one unqualified binding.
         */
        override fun invoke(scope: Scope, parameters: ParametersHolder): EditProfileViewModel =
            EditProfileViewModelImpl(scope.get(), scope.get())
    }

    /**
     * EditProfile WebView definition
     */
    private object EditProfileWebViewDefinition : (Scope, ParametersHolder) -> EditProfileWebView {
        /**
         * Both resource strings are read again each time a web view is created, and the mapper
         * qualifier here must match its registration above.
         */
        override fun invoke(scope: Scope, parameters: ParametersHolder): EditProfileWebView = EditProfileWebViewImpl(
            javascriptBridgeInterface = WebCheckoutDi.getScope().get(),
            webCheckoutVersion = scope.get<Resources>().getString(R.string.web_checkout_version),
            webCheckoutIntegrity = scope.get<Resources>().getString(R.string.web_checkout_integrity),
            customizeWebViewAction = scope.get(named("CustomizeWebViewActionName")),
            urlToWebSettingsMapper = scope.get(named("cookiesToWebSettingsMapperName")),
        )
    }

    /**
     * WebRegistration ViewModel definition
     */
    private object AccountViewModelDefinition : (Scope, ParametersHolder) -> WebRegistrationContract {
        /**
         * All four arguments are resolved by type, and any missing binding throws when the view
         * model is requested.
         */
        override fun invoke(scope: Scope, parameters: ParametersHolder): WebRegistrationContract =
            WebRegistrationViewModel(scope.get(), scope.get(), scope.get(), scope.get())
    }
    // endRegion
}
