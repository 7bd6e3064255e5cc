/*
 * Supplies a Koin definition that creates the ProfileApi Retrofit interface from the scope's
 * Retrofit instance.
 */
package com.obvador.platform.component.account.data.di

import com.obvador.platform.component.account.data.datasource.network.api.ProfileApi
import org.koin.core.definition.Definition
import retrofit2.Retrofit

internal val ProfileApiDefinition: Definition<ProfileApi> = {
    get<Retrofit>()
        .create(ProfileApi::class.java)
}
