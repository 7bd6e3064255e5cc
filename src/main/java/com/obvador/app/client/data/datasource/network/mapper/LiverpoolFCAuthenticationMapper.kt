/*
 * Copies the access token, refresh token, external user id and custom data from the client
 * authentication model into the platform NetworkAuthentication; the Mapper type lists the target
 * first and the source second.
 */
package com.obvador.app.client.data.datasource.network.mapper

import com.obvador.app.client.data.datasource.network.model.LiverpoolFCNetworkAuthentication
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.data.datasource.network.model.NetworkAuthentication

class LiverpoolFCAuthenticationMapper :
    Mapper<NetworkAuthentication, LiverpoolFCNetworkAuthentication> {

    override fun map(origin: LiverpoolFCNetworkAuthentication) = NetworkAuthentication(
        accessToken = origin.accessToken,
        refreshToken = origin.refreshToken,
        externalUserId = origin.externalUserId,
        customData = origin.customData,
    )
}
