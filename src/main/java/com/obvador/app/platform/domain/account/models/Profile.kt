package com.obvador.app.platform.domain.account.models

import com.obvador.app.platform.domain.models.Reference
import java.io.Serializable

/**
 * Profile model represents user's profile. It can be user to fill the profile entry in forms.
 *
 * @property firstName The first name of the customer.
 * @property lastName The second name of the customer.
 * @property email The email of the customer.
 * @property username The username of the customer.
 * @property phone The phone of the customer.
 * @property encryptedPassword The encrypted password of the customer.
 * @property accessToken The access token of the user.
 * @property refreshToken The refresh token of the user.
 * @property loyaltyCardNumber The loyalty card number of the customer.
 * @property isExpressCheckout The flag that indicates the express checkout is enable.
 * @property isNewsletterSignUp The flag that indicates the newsletter is enable.
 * @property storeId The id of the store.
 * @property employeeId The id of the employee.
 * @property isBagMergedMessage The message display when the merge has been done.
 * @property isBagMerged The flag that indicates a merge between 2 bags has done.
 * @property cookies The cookies related to the profile.
 * @property custom The custom information necessary for the profile.
 */
data class Profile(
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val username: String = "",
    val phone: String = "",
    val encryptedPassword: String = "",
    val accessToken: String = "",
    val refreshToken: String = "",
    val loyaltyCardNumber: String = "",
    val isExpressCheckout: Boolean = false,
    val isNewsletterSignUp: Boolean = false,
    val storeId: String = "",
    val employeeId: String = "",
    val isBagMerged: Boolean = false,
    val isBagMergedMessage: String = "",
    val cookies: List<Reference> = mutableListOf(),
    val custom: Serializable? = null
) : Serializable {

    /**
     * A space is inserted only when both names are non-empty, so "Ann" and "Lee" give "Ann Lee",
     * "Ann" and "" give "Ann", and two empty names give "".
     */
    fun getFullName() = "$firstName${if (firstName.isNotEmpty() && lastName.isNotEmpty()) " " else ""}$lastName"

    companion object {
        /**
         * Every null argument falls back to the same default as the constructor. A nullable source
         * therefore builds the same Profile as leaving the field out, and never stores a null
         * string, flag or list. Only custom keeps null.
         */
        fun create(
            firstName: String? = null,
            lastName: String? = null,
            email: String? = null,
            username: String? = null,
            phone: String? = null,
            encryptedPassword: String? = null,
            accessToken: String? = null,
            refreshToken: String? = null,
            loyaltyCardNumber: String? = null,
            isExpressCheckout: Boolean? = null,
            isNewsletterSignUp: Boolean? = null,
            storeId: String? = null,
            employeeId: String? = null,
            isBagMerged: Boolean? = null,
            isBagMergedMessage: String? = null,
            cookies: List<Reference>? = null,
            custom: Serializable? = null
        ) = Profile(
            firstName ?: "",
            lastName ?: "",
            email ?: "",
            username ?: "",
            phone ?: "",
            encryptedPassword ?: "",
            accessToken ?: "",
            refreshToken ?: "",
            loyaltyCardNumber ?: "",
            isExpressCheckout ?: false,
            isNewsletterSignUp ?: false,
            storeId ?: "",
            employeeId ?: "",
            isBagMerged ?: false,
            isBagMergedMessage ?: "",
            cookies ?: mutableListOf(),
            custom
        )

        @JvmField
        val EMPTY = Profile()
    }
}
