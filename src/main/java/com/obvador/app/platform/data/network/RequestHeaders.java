package com.obvador.app.platform.data.network;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * Provides an api to the request header required by the api services.
 */
public interface RequestHeaders {

    /**
     * Returns the headers to pass to the api service.
     *
     * @return {@link Map} of header names and values
     */
    @NonNull
    Map<String, String> getHeaders();

    /**
     * Returns the query parameters that ask the server for fresh content instead of its cache.
     *
     * @return {@link Map} of parameter names and values
     */
    @NonNull
    Map<String, String> getRefreshParameterMap();
}
