package com.obvador.platform.component.account.data.datasource.network

import android.annotation.SuppressLint
import com.obvador.platform.component.account.domain.interactor.GetCurrentUser
import com.obvador.platform.component.account.domain.interactor.Logout
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.interactor.GetUser
import com.obvador.platform.user.domain.model.AuthTokens
import com.obvador.platform.user.domain.model.UserId
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Athenticator in charge of modifing the request failed with code 401 and try to refresh the token.
 *
 * @param refreshToken to use to obtain the new token.
 * @param logout to use to delelte current stored user.
 */
@Suppress("UnnecessarySafeCall")
class AccountAuthenticator(
    private val refreshToken: () -> GetCurrentUser,
    private val logout: () -> Logout,
    private val getUser: () -> GetUser
) : Authenticator {

    /**
        Modifies the request to add the previous or new token request.
        @param response to modify.
     */
    @SuppressLint("CheckResult")
    override fun authenticate(route: Route?, response: Response): Request? {
        // Read once so every check below sees the same user.
        val currentUser = getUser()()

        // A repeated 401 for a named user means the retry also failed, so log out and stop.
        if (hasPriorResponse(response) && currentUser is UserId.NamedUserId) {
            logout()().blockingGet()
            return null
        }

        // Never retry the token endpoints themselves, nor repeated failures for other users, which
        // would loop.
        if (isAuthRequest(response) || (hasPriorResponse(response) && currentUser is UserId.UserIdBase)) {
            return null
        }

        // A stored token that differs from the one sent is retried first; otherwise refresh, or
        // give up when refreshing fails.
        return buildAuthHeader(currentUser, response)?.let { buildRetryRequest(response, it) }
                ?: refreshToken()().blockingGet().let {
                    when (it) {
                        is PoqResult.Failure -> null
                        is PoqResult.Success -> buildRetryRequest(response, it.value.accessToken)
                    }
                }
    }

    private fun buildAuthHeader(
        currentUser: UserId,
        response: Response
    ): String? {
        // Null when the failed request already carried this exact token, so a stale token leads to
        // a refresh.
        return if (currentUser is AuthTokens) {
            val token = String.format("Bearer %s", currentUser.accessToken)
            val responseToken = response.request.header("Authorization")
            if (token != responseToken) {
                currentUser.accessToken
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * Retrieves if there was a previuos response.
     *
     * @return true if the current response has a prior response.
     */
    private fun hasPriorResponse(response: Response): Boolean {
        return response.priorResponse != null
    }

    /**
     * Checks if a request is an authorisation
     *
     * @return boolean whether it is a refresh token or guest token request
     */
    private fun isAuthRequest(response: Response): Boolean {
        // Case-insensitive substring match, so any URL containing either path counts.
        return response.request.url.toString().contains(LOGIN_REGISTER_REFRESH_ENDPOINT, ignoreCase = true) ||
                response.request.url.toString().contains(GUEST_TOKEN_ENDPOINT, ignoreCase = true)
    }

    /**
        Retrieves the same request with the accessToken header.
        @param response to modify.
     */
    private fun buildRetryRequest(response: Response, newAccessToken: String): Request {
        return response.request.newBuilder()
            .header(AuthorizationFieldName, String.format("Bearer %s", newAccessToken))
            .build()
    }

    companion object {
        private const val AuthorizationFieldName = "Authorization"
        private const val LOGIN_REGISTER_REFRESH_ENDPOINT = "account/refresh-token"
        private const val GUEST_TOKEN_ENDPOINT = "account/guest-token"
    }
}
