/*
 * Supplies ProfileApiService as a ProfileApiServiceImpl, wired with the ProfileApi and a
 * network-result mapper. Both are resolved by type without qualifiers.
 */
package com.obvador.platform.component.account.data.di

import com.obvador.platform.component.account.data.datasource.network.apiservice.ProfileApiService
import com.obvador.platform.component.account.data.datasource.network.apiservice.ProfileApiServiceImpl
import org.koin.core.definition.Definition

internal val ProfileApiServiceDefinition: Definition<ProfileApiService> = {
    ProfileApiServiceImpl(
        profileApi = get(),
        networkResultToPoqResultMapper = get()
    )
}
