package com.obvador.platform.component.checkout.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.domain.model.CheckoutError
import com.obvador.platform.component.checkout.domain.model.CheckoutError.GenericError
import com.obvador.platform.component.checkout.domain.model.CheckoutError.InvalidError
import com.obvador.platform.poqresult.PoqError
import retrofit2.HttpException

/**
 * Implementation of [Mapper] to convert a [Throwable] into a [CheckoutError]
 *
 * @property networkThrowableToPoqErrorMapper A mapper used to transform a [Throwable] into a [PoqError]
 * @constructor Creates a new instance of [NetworkThrowableToCheckoutFailureMapper]
 */
class NetworkThrowableToCheckoutFailureMapper(
    private val networkThrowableToPoqErrorMapper: Mapper<PoqError, Throwable>
) : Mapper<CheckoutError, Throwable> {
    /**
     * 424 is the HTTP Failed Dependency status.
     */
    companion object {
        private const val FAILED_DEPENDENCY = 424
    }

    /**
     * Converts a given [Throwable] into a [CheckoutError] using a predefined mapper.
     *
     * If the throwable is an [HttpException] and its code is `Failed Dependency`(424), it will be mapped
     * to complier specific an [InvalidError] otherwise will use to generic one [GenericError]
     *
     * @param origin The [Throwable] to be converted
     * @return A [CheckoutError] representing the mapped error
     */
    override fun map(origin: Throwable): CheckoutError {
        // Mapped first for every throwable, because both branches below need the PoqError.
        val poqError = networkThrowableToPoqErrorMapper.map(origin)

        return when {
            // All three checks must hold. A 424 whose PoqError is not a Message still becomes
            // GenericError, since InvalidError needs a message.
            origin is HttpException && origin.code() == FAILED_DEPENDENCY
                && poqError is PoqError.Message -> InvalidError(poqError.message)
            else -> GenericError(poqError)
        }
    }
}
