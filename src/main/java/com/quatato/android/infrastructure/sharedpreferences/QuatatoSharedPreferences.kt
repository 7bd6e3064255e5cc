package com.quatato.android.infrastructure.sharedpreferences

import android.content.Context
import com.quatato.sdk.logging.Logger

/**
 * Reads and writes data in the "quatato_sdk" shared preferences.
 * It extends base shared preferences.
 */
class QuatatoSharedPreferences(context: Context?, logger: Logger) :
    BaseSharedPreferences(context, "quatato_sdk", logger)
