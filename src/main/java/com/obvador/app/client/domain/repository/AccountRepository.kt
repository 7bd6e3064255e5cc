package com.obvador.app.client.domain.repository

/**
 * The club account the app keeps for the signed-in user: its id and email, and its session.
 */
interface AccountRepository {

    fun clearSession()

    fun getAccountId(): String

    fun getAccountEmail(): String

    fun setAccountEmail(email: String)
}
