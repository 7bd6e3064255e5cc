package com.obvador.app.platform.data.network.mapper;

import androidx.annotation.NonNull;

import com.obvador.app.platform.data.network.api.models.NetworkCookie;
import com.obvador.app.platform.domain.models.Reference2;

import java.util.List;

/**
 * Mapper for network {@link NetworkCookie} instances.
 */
public interface CookieMapper {

    /**
     * Maps a list of {@link NetworkCookie} instance to a list of {@link Reference2} instances.
     * @param networkCookies instances supplied.
     * @return a list of {@link Reference2} instances.
     */
    @NonNull
    List<Reference2> toDomainCookies(List<NetworkCookie> networkCookies);

    /**
     * Maps a list of {@link Reference2} instances to a list of {@link NetworkCookie} instances.
     * @param domainCookies domain instances supplied.
     * @return a list of {@link NetworkCookie} instances.
     */
    @NonNull
    List<NetworkCookie> toNetworkCookies(@NonNull List<Reference2> domainCookies);
}
