/*
 * Maps a transfer configuration to its isIdentityTransferDisabled value unchanged, or to null when
 * there is no configuration; the private constructor leaves one shared instance.
 */
package com.quatato.android.infrastructure.features.identitytransfer

import com.quatato.android.domain.features.identitytransfer.IdentityTransferConfiguration

internal class TransferEnabledMapper private constructor() :
    (IdentityTransferConfiguration?) -> Boolean? {
    override fun invoke(configuration: IdentityTransferConfiguration?): Boolean? {
        return configuration?.isIdentityTransferDisabled
    }

    companion object {
        val instance = TransferEnabledMapper()
    }
}
