/*
 * Holds one address as carried in the address book JSON, with every field nullable so that an
 * absent or null key reads as null.
 */
package com.obvador.app.platform.data.network.api.addressbook.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Keep stops code shrinking from removing or renaming the class.
 */
@Keep
@JsonClass(generateAdapter = true)
data class NetworkAddress(
    val id: Int?,
    val externalAddressId: String?,
    val isDefaultBilling: Boolean?,
    val isDefaultShipping: Boolean?,
    val useBillingAsShipping: Boolean?,
    val addressName: String?,
    val firstName: String?,
    val lastName: String?,
    val phone: String?,
    val address1: String?,
    val address2: String?,
    val city: String?,
    val state: String?,
    val country: String?,
    val countryId: String?,
    val postCode: String?
)
