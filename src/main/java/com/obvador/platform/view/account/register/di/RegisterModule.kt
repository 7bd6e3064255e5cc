/*
 * Declares a Koin module, not created at start, that provides RegisterViewModel and its two
 * mappers as factories, so each lookup builds a new instance. Each definition is registered twice:
 * once under its plain qualifier, or none for the view model, and once under a name that adds
 * "Platform" and a Java class name. The view model resolves its profile mapper and then its
 * credentials mapper by those plain qualifier strings, and its other two dependencies by type.
 */
package com.obvador.platform.view.account.register.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.domain.model.Credentials
import com.obvador.platform.component.account.domain.model.Profile
import com.obvador.platform.view.account.register.mapper.RegisterCredentialsMapper
import com.obvador.platform.view.account.register.mapper.RegisterProfileMapper
import com.obvador.platform.view.account.register.viewmodel.RegisterViewModel
import com.obvador.platform.view.account.register.viewmodel.RegisterViewModelContract
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import org.koin.dsl.module

val registerModule = module(createdAtStart = false) {

    //region ViewModel
    val viewModelDefinition: Definition<RegisterViewModelContract> = {
        RegisterViewModel(
            get(named("registerViewModelToProfileMapperName")),
            get(named("registerViewModelToCredentialsMapperName")),
            get(), get()
        )
    }
    // Registered once unqualified and once under the platform qualifier
    listOf(
        factory(definition = viewModelDefinition),
        factory(named("Platform" + RegisterViewModelContract::class.java.name), viewModelDefinition)
    )
    //endregion

    //region mappers
    val credentialsMapperQualifier = named("registerViewModelToCredentialsMapperName")
    val credentialsMapperDefinition: Definition<Mapper<Credentials, RegisterViewModelContract>> = {
        RegisterCredentialsMapper()
    }
    // The second qualifier is the first one's value plus "Platform" plus Mapper's Java class name;
    // both entries build a new RegisterCredentialsMapper.
    listOf(
        factory(credentialsMapperQualifier, credentialsMapperDefinition),
        factory(
            named(credentialsMapperQualifier.value + "Platform" + Mapper::class.java.name),
            credentialsMapperDefinition
        )
    )

    val profileMapperQualifier = named("registerViewModelToProfileMapperName")
    val profileMapperDefinition: Definition<Mapper<Profile, RegisterViewModelContract>> = {
        RegisterProfileMapper()
    }
    // Same double registration for the profile mapper; its plain qualifier string must match the
    // first one the view model definition requests.
    listOf(
        factory(profileMapperQualifier, profileMapperDefinition),
        factory(
            named(profileMapperQualifier.value + "Platform" + Mapper::class.java.name),
            profileMapperDefinition
        )
    )
    //endregion
}
