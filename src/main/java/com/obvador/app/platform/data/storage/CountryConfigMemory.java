/*
 * Implementations supply only getCountryConfigs, getCountriesExcluding and findCountry; the four
 * default methods are other names that pass their argument straight through to those lookups.
 */
package com.obvador.app.platform.data.storage;

import com.obvador.app.platform.domain.models.CountryConfig;

import java.util.List;

/**
 * The country configurations the app ships with, kept in memory.
 */
public interface CountryConfigMemory {

    List<CountryConfig> getCountryConfigs();

    List<CountryConfig> getCountriesExcluding(String id);

    CountryConfig findCountry(String id);

    /**
     * Gives exactly what findCountry gives for the same id.
     */
    default CountryConfig getCountryConfig(String id) {
        return findCountry(id);
    }

    default List<CountryConfig> getOtherCountryConfigs(String id) {
        return getCountriesExcluding(id);
    }

    default List<CountryConfig> getCountryConfigList() {
        return getCountryConfigs();
    }

    default List<CountryConfig> getCountryConfigsById(String id) {
        return getCountriesExcluding(id);
    }
}
