/*
 * Reads the tid from an identity slice, giving an empty string when the slice or its tid is null.
 */
package com.quatato.android.infrastructure.features.identity

internal object TidSelector : Function1<IdentityState?, String> {
    override fun invoke(state: IdentityState?): String {
        return state?.tid ?: ""
    }
}
