/*
 * Copies a nullable network profile into a domain Profile field by field, with custom data
 * converted by the injected mapper.
 */
package com.obvador.platform.component.account.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.data.datasource.network.model.NetworkProfile
import com.obvador.platform.component.account.domain.model.Profile

/**
 * Mapper for [Profile] from [NetworkProfile].
 *
 * @param customDataMapper [Mapper] of the parsed [NetworkProfile.customData] into the [Profile.customData]
 */
class NetworkProfileToDomainMapper(
    private val customDataMapper: Mapper<Any?, Map<String, Any?>>
) : Mapper<Profile, NetworkProfile?> {
    /**
     * A null origin still yields a Profile, with every field null; customDataMapper runs only when
     * customData is non-null, so it never receives null.
     */
    override fun map(origin: NetworkProfile?): Profile = Profile(
        firstName = origin?.firstName,
        lastName = origin?.lastName,
        email = origin?.email,
        phone = origin?.phone,
        newsletterEnabled = origin?.isNewsletterEnabled,
        customData = origin?.customData?.let { customDataMapper.map(it) }
    )
}
