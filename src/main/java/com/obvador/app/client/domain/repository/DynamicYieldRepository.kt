package com.obvador.app.client.domain.repository

/**
 * Dynamic Yield personalisation: the user and session ids the cloud settings give.
 */
interface DynamicYieldRepository {

    suspend fun saveUserId(userId: String)

    suspend fun saveSessionId(sessionId: String)
}
