/*
 * Holds the app settings as an immutable value. The constructor sets every field, and there are
 * only getters, so a change means building a new AppConfig.
 */
package com.obvador.app.platform.model;

import androidx.annotation.NonNull;

/**
 * The settings that the app is built with: its id on the backend, the price formats and the
 * country rules of its forms.
 */
public class AppConfig {

    private final int appId;
    @NonNull
    private final String apiFilter;
    @NonNull
    private final String countryIsoCode;
    @NonNull
    private final String productPriceStringFormat;
    @NonNull
    private final String productPriceNegativeStringFormat;
    private final boolean phoneMandatoryInMyAccount;
    private final boolean showSearchBarInFindStore;
    /**
     * The number of title lines, stored as given with no range check.
     */
    private final int plpTitleLines;

    public AppConfig(int appId, @NonNull String apiFilter, @NonNull String countryIsoCode,
                     @NonNull String productPriceStringFormat,
                     @NonNull String productPriceNegativeStringFormat,
                     boolean phoneMandatoryInMyAccount, boolean showSearchBarInFindStore,
                     int plpTitleLines) {
        this.appId = appId;
        this.apiFilter = apiFilter;
        this.countryIsoCode = countryIsoCode;
        this.productPriceStringFormat = productPriceStringFormat;
        this.productPriceNegativeStringFormat = productPriceNegativeStringFormat;
        this.phoneMandatoryInMyAccount = phoneMandatoryInMyAccount;
        this.showSearchBarInFindStore = showSearchBarInFindStore;
        // Every field is final, so these eight assignments are the only place a value is set.
        this.plpTitleLines = plpTitleLines;
    }

    public int getAppId() {
        return appId;
    }

    @NonNull
    public String getApiFilter() {
        return apiFilter;
    }

    @NonNull
    public String getCountryIsoCode() {
        return countryIsoCode;
    }

    /**
     * A String.format pattern for one price, e.g. "£%.2f".
     */
    @NonNull
    public String getProductPriceStringFormat() {
        return productPriceStringFormat;
    }

    /**
     * A String.format pattern for a price taken off, e.g. "-£%.2f".
     */
    @NonNull
    public String getProductPriceNegativeStringFormat() {
        return productPriceNegativeStringFormat;
    }

    public boolean isPhoneMandatoryInMyAccount() {
        return phoneMandatoryInMyAccount;
    }

    public boolean isShowSearchBarInFindStore() {
        return showSearchBarInFindStore;
    }

    /**
     * Returns the count unchecked, so a zero or negative value reaches callers as it was passed
     * in.
     */
    public int getPlpTitleLines() {
        return plpTitleLines;
    }
}
