package com.quatato.android.infrastructure.util

import android.content.Context
import com.quatato.interfaces.KeyValueStore
import com.quatato.sdk.logging.Logger
import java.lang.ref.WeakReference

/**
 * The device storage and the app context the SDK's utilities work with.
 */
class Utilities(
    val deviceStorage: KeyValueStore?,
    val context: WeakReference<Context>,
    val logger: Logger
)
