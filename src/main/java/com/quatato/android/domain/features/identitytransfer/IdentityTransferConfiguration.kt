/*
 * One flag that disables identity transfer; it defaults to false, which leaves transfer on.
 */
package com.quatato.android.domain.features.identitytransfer

data class IdentityTransferConfiguration(
    val isIdentityTransferDisabled: Boolean = false
)
