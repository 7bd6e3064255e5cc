package com.quatato.android.services.features.optout

/**
 * The visitor's opt-out choices as the device keeps them.
 */
interface OptOutService {
    fun setOptOutCityCountry(optedOutCityAndCountry: Boolean)

    fun isOptedOut(): Boolean

    fun isOptedOutAnywhere(): Boolean

    fun setOptedOut(optedOut: Boolean)
}
