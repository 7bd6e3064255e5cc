package com.obvador.app.platform.domain.mightybot.models

import java.io.Serializable

/**
 *
 * Class model that represent the app config item
 *
 */
data class ConfigItem(
    val id: Int = 0,
    val key: String = "",
    val value: String = "",
    val countryId: Int = 0,
    val settingTypeId: Int = 0,
    val appId: Int = 0,
    val isDefault: Boolean = false
) : Serializable {
    /**
     * create swaps every null argument for the same default the constructor uses, so calling it
     * with all nulls gives a value equal to EMPTY. A missing field therefore cannot be told apart
     * from an explicit 0, empty string or false.
     */
    companion object {
        /**
         * [ConfigItem] empty object reference
         */
        @JvmField
        val EMPTY: ConfigItem = ConfigItem()

        /**
         * Method to create an instance of [ConfigItem]
         *
         * @param [id] The config item identifier
         * @param [key] The config item key
         * @param [value] The config item value
         * @param [countryId] The config item country identifier
         * @param [settingTypeId] The config item setting type identifier
         * @param [appId] The config item app identifier
         * @param [isDefault] The flag that indicates if is the config item is default
         *
         * @return a new object instance of [ConfigItem]
         */
        fun create(
            id: Int?,
            key: String?,
            value: String?,
            countryId: Int?,
            settingTypeId: Int?,
            appId: Int?,
            isDefault: Boolean?
        ): ConfigItem = ConfigItem(
            id = id ?: 0,
            key = key ?: "",
            value = value ?: "",
            countryId = countryId ?: 0,
            settingTypeId = settingTypeId ?: 0,
            appId = appId ?: 0,
            isDefault = isDefault ?: false
        )
    }
}
