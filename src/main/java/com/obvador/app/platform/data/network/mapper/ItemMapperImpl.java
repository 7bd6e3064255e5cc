package com.obvador.app.platform.data.network.mapper;

import javax.inject.Inject;

/**
 * Default implementation for {@link AccessTokenNetworkMapper}.
 */
public class ItemMapperImpl implements AccessTokenNetworkMapper {

    @Inject
    public ItemMapperImpl() {
        // Nothing to do here.
    }
}
