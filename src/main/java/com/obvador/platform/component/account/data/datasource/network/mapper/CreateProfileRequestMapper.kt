package com.obvador.platform.component.account.data.datasource.network.mapper

import com.obvador.platform.component.account.data.datasource.network.model.NetworkCreateProfileRequest
import com.obvador.platform.component.account.domain.model.Credentials
import com.obvador.platform.component.account.domain.model.Profile

/**
 * Mapper to create the [NetworkCreateProfileRequest] from the domain.
 */
interface CreateProfileRequestMapper {

    /**
     * Creates a [NetworkCreateProfileRequest] from [credentials] and [profile].
     *
     * @param credentials
     * @param profile
     */
    fun createProfileRequest(credentials: Credentials, profile: Profile): NetworkCreateProfileRequest
}
