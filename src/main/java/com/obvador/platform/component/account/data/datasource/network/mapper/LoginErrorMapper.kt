package com.obvador.platform.component.account.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.domain.model.AccountError
import com.obvador.platform.component.account.domain.model.LoginError
import com.obvador.platform.poqresult.PoqError
import retrofit2.HttpException

/**
 * See [LoginError];
 *
 * @param networkThrowableToLoginErrorMapper The mapper that exposes the known network errors for
 * the user  management based on a given network error.
 */
class LoginErrorMapper(
    private val networkThrowableToLoginErrorMapper: Mapper<PoqError, Throwable>
) : Mapper<LoginError, Throwable> {

    private companion object {
        private const val FORBIDDEN_CODE = 403
    }

    /**
     * Only an HttpException with code 403 becomes Unspecified. Every other throwable, whether
     * another HTTP code or a non-HTTP failure, is wrapped as GenericError.
     */
    override fun map(origin: Throwable): LoginError =
        if (origin is HttpException && origin.code() == FORBIDDEN_CODE) {
            AccountError.Unspecified
        } else {
            AccountError.GenericError(
                poqError = networkThrowableToLoginErrorMapper.map(origin)
            )
        }
}
