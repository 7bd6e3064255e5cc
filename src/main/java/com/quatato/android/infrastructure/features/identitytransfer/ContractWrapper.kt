/*
 * Single-method interface that decorates an activity result contract, keeping its input and output
 * types.
 */
package com.quatato.android.infrastructure.features.identitytransfer

import androidx.activity.result.contract.ActivityResultContract

fun interface ContractWrapper {
    fun wrap(original: ActivityResultContract<Any?, Any>): ActivityResultContract<Any?, Any>
}
