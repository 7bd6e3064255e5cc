package com.obvador.app.client.domain.repository

import com.obvador.app.client.domain.model.DynamicYieldRequest
import com.obvador.app.platform.domain.models.dto.Authentication
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * Dynamic Yield personalisation: the user and session ids the cloud settings give, the user's
 * email on sign-up and the purchases made.
 */
interface DynamicYieldRepository {

    fun updateUserEmail(email: String, authentication: Authentication): Single<PoqResult<Unit, PoqError>>

    fun sendPurchaseEvent(authentication: Authentication, request: DynamicYieldRequest): Single<PoqResult<Unit, PoqError>>

    suspend fun saveUserId(userId: String)

    suspend fun saveSessionId(sessionId: String)
}
