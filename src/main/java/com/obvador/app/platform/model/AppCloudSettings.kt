package com.obvador.app.platform.model

/**
 * Interface required to set an app cloud settings repository.
 */
interface AppCloudSettings {

    /**
     * These values are read as floats, so booleans and choices are encoded as float codes: 1.0f
     * and 0.0f for true and false, 1.0f and 2.0f for the search and filter types. The codes
     * overlap, so 1.0f only has meaning alongside the setting it was read from.
     */
    companion object {

        /**
         * True Boolean represented by a [Float] number.
         */
        const val FLOAT_TRUE = 1.0f

        /**
         * False Boolean represented by a [Float] number.
         */
        const val FLOAT_FALSE = 0.0f

        /**
         * Classic search configuration value.
         */
        const val SEARCH_TYPE_CLASSIC = 1.0f

        /**
         * Predictive search configuration value.
         */
        const val SEARCH_TYPE_PREDICTIVE = 2.0f

        /**
         * Static filter configuration value.
         */
        const val FILTER_TYPE_STATIC = 1.0f

        /**
         * Dynamic filter configuration value.
         */
        const val FILTER_TYPE_DYNAMIC = 2.0f
    }

    /**
     * Gets the [Boolean] value identified by the given resource name.
     *
     * @param resNameId The resource name identifier.
     * @return The value.
     */
    fun getBoolean(resNameId: Int): Boolean

    /**
     * Gets the [Float] value identified by the given resource name.
     *
     * @param resNameId The resource name identifier.
     * @return The value.
     */
    fun getFloat(resNameId: Int): Float

    /**
     * Gets the [String] value identified by the given resource name.
     *
     * @param resNameId The resource name identifier.
     * @return The value.
     */
    fun getString(resNameId: Int): String

    /**
     * Gets the [String] value identified by the given string resource name.
     *
     * @param resNameId The string resource name identifier.
     * @return The value.
     */
    fun getStringFromResource(resNameId: Int): String
}
