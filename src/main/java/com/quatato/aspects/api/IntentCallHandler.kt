package com.quatato.aspects.api

import android.content.Context
import android.content.Intent

/**
 * Handles one intent the app starts: a view intent's link is rewritten as UriModifier rewrites it,
 * any other intent is left as it is.
 */
class IntentCallHandler(private val context: Context, private val intent: Intent) {
    fun handleIntentCall(): Intent {
        if (intent.action != Intent.ACTION_VIEW || intent.data == null) return intent
        return Intent(intent).setDataAndType(UriModifier().modifyUri(context, intent.data), intent.type)
    }
}
