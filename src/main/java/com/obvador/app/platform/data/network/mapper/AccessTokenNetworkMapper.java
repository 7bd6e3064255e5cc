package com.obvador.app.platform.data.network.mapper;

/**
 * Mapper for the access tokens that the account API gives; the account service holds one.
 */
public interface AccessTokenNetworkMapper {
}
