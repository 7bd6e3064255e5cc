/*
 * Wraps any value, including null, in a successful Result.
 */
package com.obvador.app.platform.data.repository

import com.obvador.app.platform.domain.models.Result

internal object WrapResponseFunction : (Any?) -> Result<Any> {
    override fun invoke(input: Any?): Result<Any> = Result.success(input)
}
