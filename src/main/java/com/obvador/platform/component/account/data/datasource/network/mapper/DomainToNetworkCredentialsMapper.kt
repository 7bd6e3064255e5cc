package com.obvador.platform.component.account.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.data.datasource.network.model.NetworkCredentials
import com.obvador.platform.component.account.domain.model.Credentials

/**
 * Mapper to convert the [Credentials] domain into [NetworkCredentials].
 *
 * @param customDataMapper mapper to obtain the custom data [Map] from [Credentials].
 */
class DomainToNetworkCredentialsMapper(
    private val customDataMapper: Mapper<Map<String, Any>, Any>
) : Mapper<NetworkCredentials, Credentials> {
    /**
     * customDataMapper receives the whole Credentials object, not one field of it, so that mapper
     * decides which entries end up in customData.
     */
    override fun map(origin: Credentials): NetworkCredentials {
        return NetworkCredentials(
            username = origin.username,
            password = origin.password,
            customData = customDataMapper.map(origin)
        )
    }
}
