package com.obvador.app.client.data.storage

import com.obvador.app.client.data.datasource.local.CookieItem

/**
 * Keeps the customer's session cookies, club member id and the e-mail of a new registration.
 */
interface CookieStore {

    fun clearTemporaryEmail()

    fun getMemberId(): String

    fun getTemporaryEmail(): String

    fun setTemporaryEmail(email: String)

    fun setMemberId(myLfcId: String)

    fun getCookies(): List<CookieItem>?

    fun clearCookies()

    fun saveCookies(list: List<CookieItem>?)
}
