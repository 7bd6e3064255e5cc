/*
 * Converts cookies between the network NetworkCookie form and the domain Reference2 form: name to
 * title, value to subtitle, raw value to url. The list methods loop over their input, hand each
 * element to the single-item methods, and always return a new ArrayList.
 */
package com.obvador.app.platform.data.network.mapper;

import androidx.annotation.NonNull;

import com.obvador.app.platform.data.network.api.models.NetworkCookie;
import com.obvador.app.platform.domain.models.Reference2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Default implementation for {@link CookieMapper}.
 */
public class CookieMapperImpl implements CookieMapper {

    /**
     * Creates a {@link CookieMapperImpl} instance.
     */
    @Inject
    public CookieMapperImpl() {
        // Nothing to do here.
    }

    @Override
    public @NonNull List<Reference2> toDomainCookies(List<NetworkCookie> networkCookies) {

        List<Reference2> domainCookies = new ArrayList<>();

        // A null input list yields an empty list rather than null.
        if (networkCookies != null) {

            for (NetworkCookie cookie : networkCookies) {

                // Null elements are dropped, so the result may be shorter than the input.
                if (cookie != null) {
                    domainCookies.add(toDomainCookie(cookie));
                }
            }
        }

        return domainCookies;
    }

    @Override
    public @NonNull List<NetworkCookie> toNetworkCookies(@NonNull List<Reference2> domainCookies) {

        List<NetworkCookie> networkCookies = new ArrayList<>();

        // There is no null check on the list or its elements, so both must be non-null.
        for (Reference2 cookie : domainCookies) {

            networkCookies.add(toNetworkCookie(cookie));
        }

        return networkCookies;
    }

    @NonNull
    public Reference2 toDomainCookie(@NonNull NetworkCookie cookie) {
        return Reference2.builder()
                .title(cookie.getName())
                .subtitle(cookie.getValue())
                .url(cookie.getRawValue())
                .build();
    }

    @NonNull
    public NetworkCookie toNetworkCookie(@NonNull Reference2 cookie) {
        return new NetworkCookie(cookie.getTitle(), cookie.getSubtitle(), cookie.getUrl());
    }
}
