package com.quatato.aspects.api

import android.content.Context
import android.content.Intent

/** Makes the handler for an intent the app starts. */
object IntentCallHandlerFactory {
    @JvmStatic
    fun createIntentCallHandler(context: Context, intent: Intent): IntentCallHandler = IntentCallHandler(context, intent)
}
