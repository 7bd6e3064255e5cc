/*
 * Actions for identity transfer; UpdateConfiguration carries a configuration that the reducer
 * stores in SdkState.
 */
package com.quatato.android.infrastructure.features.identitytransfer

import com.quatato.android.domain.features.identitytransfer.IdentityTransferConfiguration

sealed class TransferAction {
    data class UpdateConfiguration(
        val identityTransferConfiguration: IdentityTransferConfiguration
    ) : TransferAction()
}
