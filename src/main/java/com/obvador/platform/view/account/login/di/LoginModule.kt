/*
 * Registers Koin factories for the login view model and its credentials mapper, each under two
 * names that share one definition.
 */
package com.obvador.platform.view.account.login.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.domain.model.Credentials
import com.obvador.platform.view.account.login.mapper.LoginMapper
import com.obvador.platform.view.account.login.viewmodel.LoginViewModel
import com.obvador.platform.view.account.login.viewmodel.LoginViewModelApi
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import org.koin.dsl.module

object LoginModule {

    /**
     * Module for LoginViewModel and its credentials mapper.
     */
    val module = module {

        // Each definition is registered once as is and once under a "Platform" qualifier.
        val loginViewModelDefinition: Definition<LoginViewModelApi> = {
            LoginViewModel(
                get(named("loginViewModelToCredentialsMapperName")),
                get(),
                get()
            )
        }
        // The mapper is fetched by the qualifier string declared below, so both names must match;
        // the other two arguments resolve by type.
        factory<LoginViewModelApi>(definition = loginViewModelDefinition)
        // Alias named "Platform" plus the interface's qualified class name.
        factory<LoginViewModelApi>(
            named("Platform" + LoginViewModelApi::class.java.name),
            loginViewModelDefinition
        )

        val mapperQualifier = named("loginViewModelToCredentialsMapperName")
        val mapperDefinition: Definition<Mapper<Credentials, LoginViewModelApi>> = {
            LoginMapper()
        }
        factory<Mapper<Credentials, LoginViewModelApi>>(mapperQualifier, mapperDefinition)
        // Alias built from the mapper qualifier, "Platform" and Mapper's class name; as factories,
        // each lookup makes a new instance.
        factory<Mapper<Credentials, LoginViewModelApi>>(
            named(mapperQualifier.value + "Platform" + Mapper::class.java.name),
            mapperDefinition
        )
    }
}
