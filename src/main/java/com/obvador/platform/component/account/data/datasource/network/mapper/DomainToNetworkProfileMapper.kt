package com.obvador.platform.component.account.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.data.datasource.network.model.NetworkProfile
import com.obvador.platform.component.account.domain.model.Profile

/**
 * Mapper to convert the [Profile] domain into [NetworkProfile].
 *
 * @param customDataMapper mapper to obtain the custom data [Map] from the [Profile.customData].
 */
class DomainToNetworkProfileMapper(
    private val customDataMapper: Mapper<Map<String, Any>, Any>
) : Mapper<NetworkProfile, Profile> {
    /**
     * Fields are copied one to one, with newsletterEnabled renamed to isNewsletterEnabled.
     * customDataMapper runs only when customData is present, so a null customData stays null.
     */
    override fun map(origin: Profile): NetworkProfile {
        return NetworkProfile(
            firstName = origin.firstName,
            lastName = origin.lastName,
            email = origin.email,
            phone = origin.phone,
            isNewsletterEnabled = origin.newsletterEnabled,
            customData = origin.customData?.let { customDataMapper.map(it) }
        )
    }
}
