/*
 * Stateless wrapper; each wrap call returns a new LoggingActivityResultContract built around the
 * given contract.
 */
package com.quatato.android.infrastructure.features.identitytransfer

import androidx.activity.result.contract.ActivityResultContract

internal object TransferContractWrapper : ContractWrapper {
    override fun wrap(original: ActivityResultContract<Any?, Any>): ActivityResultContract<Any?, Any> {
        return LoggingActivityResultContract(original)
    }
}
