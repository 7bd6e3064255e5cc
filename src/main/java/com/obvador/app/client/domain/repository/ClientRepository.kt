package com.obvador.app.client.domain.repository

/**
 * The user's consent, as the consent tool keeps it: whether the app may personalise (the
 * poq-dy-consent header, the rewards' privacy gate).
 */
interface ClientRepository {

    fun hasConsent(): Boolean
}
