/*
 * Converts a domain Profile into a NetworkProfile by taking an instance from NetworkProfileFactory
 * and assigning every field onto it. Cookies are converted through CookieMapper. Nothing is
 * assigned for the custom value that NetworkProfileMapper fills when mapping the other way.
 */
package com.obvador.app.platform.data.network.mapper

import com.obvador.app.platform.data.network.api.account.models.NetworkProfile
import com.obvador.app.platform.data.network.factory.NetworkProfileFactory
import com.obvador.app.platform.domain.account.models.Profile
import com.obvador.app.platform.mapper.Mapper
import javax.inject.Inject

@Suppress("TooManyFunctions")
class DomainProfileToNetworkMapper @Inject constructor(
        private val networkProfileFactory: NetworkProfileFactory,
        private val networkToDomainCookieMapper: CookieMapper
) : Mapper<NetworkProfile, Profile> {

    override fun map(profile: Profile): NetworkProfile {
        // Every field below is assigned over whatever the factory returns, so any defaults it sets
        // for these fields are replaced.
        val networkProfile: NetworkProfile = networkProfileFactory.createProfile()

        networkProfile.firstName = profile.firstName
        networkProfile.lastName = profile.lastName
        networkProfile.email = profile.email
        networkProfile.username = profile.username
        networkProfile.phone = profile.phone
        networkProfile.encryptedPassword = profile.encryptedPassword
        networkProfile.accessToken = profile.accessToken
        networkProfile.refreshToken = profile.refreshToken
        networkProfile.loyaltyCardNumber = profile.loyaltyCardNumber
        // Two fields change name here: isExpressCheckout becomes expressCheckout and
        // isNewsletterSignUp becomes isPromotion. NetworkProfileMapper reads them back in the same
        // pairing.
        networkProfile.expressCheckout = profile.isExpressCheckout
        networkProfile.isPromotion = profile.isNewsletterSignUp
        networkProfile.storeId = profile.storeId
        networkProfile.employeeId = profile.employeeId
        networkProfile.isBagMerged = profile.isBagMerged
        networkProfile.isBagMergedMessage = profile.isBagMergedMessage
        // Cookies are the only field converted rather than copied directly, via
        // CookieMapper.toNetworkCookies.
        networkProfile.cookies = networkToDomainCookieMapper.toNetworkCookies(profile.cookies)

        return networkProfile
    }
}
