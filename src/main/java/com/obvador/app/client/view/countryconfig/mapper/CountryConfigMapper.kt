/*
 * Chooses between UK and rest-of-world string resources from the current country config, reading
 * the config again on every call.
 */
package com.obvador.app.client.view.countryconfig.mapper

import androidx.annotation.StringRes
import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.store.liverpoolfc.R

class CountryConfigMapper(
    private val getCurrentCountryConfig: GetCountryConfig
) {

    private companion object

    /**
     * True only for the exact code GB; any other value, including lowercase gb, selects the
     * rest-of-world resource.
     */
    private val isUk: Boolean
        get() = getCurrentCountryConfig().countryIsoCode == "GB"

    @StringRes
    fun getAlgoliaIndexNameResource(): Int =
        if (isUk) R.string.algolia_index_name_uk else R.string.algolia_index_name_row

    @StringRes
    fun getFindOutMoreUrl(): Int =
        if (isUk) R.string.find_out_more_url_uk else R.string.find_out_more_url_row
}
