/*
 * Builds a domain Profile from a NetworkProfile in a single Profile.create call. Fields are passed
 * positionally, and cookies are converted with CookieMapper. A custom Serializable is added,
 * produced by the injected CustomMapper from the whole network profile.
 */
package com.obvador.app.platform.data.network.mapper

import com.obvador.app.platform.data.network.api.account.models.NetworkProfile
import com.obvador.app.platform.domain.account.models.Profile
import com.obvador.app.platform.mapper.CustomMapper
import com.obvador.app.platform.mapper.Mapper
import java.io.Serializable
import javax.inject.Inject

@Suppress("TooManyFunctions")
class NetworkProfileMapper @Inject constructor(
        private val customMapper: CustomMapper<Serializable?, NetworkProfile>,
        private val networkToDomainCookieMapper: CookieMapper
) : Mapper<Profile, NetworkProfile> {

    override fun map(networkProfile: NetworkProfile): Profile {
        // Arguments are positional, so their order must match the parameter order of
        // Profile.create. expressCheckout and isPromotion fill the slots that
        // DomainProfileToNetworkMapper reads back as isExpressCheckout and isNewsletterSignUp.
        return Profile.create(
                networkProfile.firstName,
                networkProfile.lastName,
                networkProfile.email,
                networkProfile.username,
                networkProfile.phone,
                networkProfile.encryptedPassword,
                networkProfile.accessToken,
                networkProfile.refreshToken,
                networkProfile.loyaltyCardNumber,
                networkProfile.expressCheckout,
                networkProfile.isPromotion,
                networkProfile.storeId,
                networkProfile.employeeId,
                networkProfile.isBagMerged,
                networkProfile.isBagMergedMessage,
                networkToDomainCookieMapper.toDomainCookies(networkProfile.cookies),
                customMapper.map(networkProfile)
        )
    }
}
