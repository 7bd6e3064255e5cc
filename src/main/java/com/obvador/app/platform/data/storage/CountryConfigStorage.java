/*
 * Implementations supply saveCountry, hasCountry and getCountryId; the three default methods are
 * other names that delegate to them unchanged.
 */
package com.obvador.app.platform.data.storage;

import com.obvador.app.platform.domain.models.CountryConfig;

/**
 * Keeps the country the user chose on the device.
 */
public interface CountryConfigStorage {

    void saveCountry(CountryConfig countryConfig);

    boolean hasCountry();

    String getCountryId();

    /**
     * Stores through saveCountry, so an override of saveCountry also covers this call.
     */
    default void saveCountryConfig(CountryConfig countryConfig) {
        saveCountry(countryConfig);
    }

    default boolean hasCustomCountryConfig() {
        return hasCountry();
    }

    default String getCurrentCountryId() {
        return getCountryId();
    }
}
