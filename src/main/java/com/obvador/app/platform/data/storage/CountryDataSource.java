package com.obvador.app.platform.data.storage;

import com.obvador.app.platform.domain.models.Country;

import java.util.List;

/**
 * Gives the countries an address can be in.
 */
public interface CountryDataSource {

    List<Country> getCountries();
}
