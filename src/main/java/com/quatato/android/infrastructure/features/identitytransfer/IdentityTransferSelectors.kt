/*
 * Reads the identity transfer configuration from SdkState and passes it through
 * TransferEnabledMapper to get a nullable flag.
 */
package com.quatato.android.infrastructure.features.identitytransfer

import com.quatato.android.domain.features.identitytransfer.IdentityTransferConfiguration
import com.quatato.android.state.SdkState
import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.unsafe.UnsafeSelectors

private val configurationSelector: Selector<SdkState, IdentityTransferConfiguration?> =
    Selector { state -> getTransferConfiguration(state = state) }

private val transferEnabledSelector: Selector<SdkState, Boolean?> =
    UnsafeSelectors.createSelector(
        configurationSelector,
        TransferEnabledMapper.instance
    )

/**
 * Returns null when the state holds no transfer configuration, so callers must handle null as well
 * as true and false.
 */
internal fun isTransferEnabled(state: SdkState): Boolean? = transferEnabledSelector.invoke(state)

private fun getTransferConfiguration(state: SdkState?): IdentityTransferConfiguration? {
    return state?.identityTransferConfiguration
}
