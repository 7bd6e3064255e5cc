/*
 * Wraps another activity result contract so the intent it builds goes through an intent call
 * handler before launch, with each stage logged. createIntent logs a begin event, asks the handler
 * for a replacement, logs either the modified intent or the error, then logs a finish event.
 * parseResult is forwarded unchanged, so only the outgoing intent can differ from the decorated
 * contract.
 */
package com.quatato.android.infrastructure.features.identitytransfer

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.quatato.ServiceLocator
import com.quatato.android.infrastructure.features.identitytransfer.ActivityResultContractSystemCode.BEGIN_CREATE_INTENT_ACTIVITY_RESULT_CONTRACT
import com.quatato.android.infrastructure.features.identitytransfer.ActivityResultContractSystemCode.ERROR_CREATE_INTENT_ACTIVITY_RESULT_CONTRACT
import com.quatato.android.infrastructure.features.identitytransfer.ActivityResultContractSystemCode.FINISH_CREATE_INTENT_ACTIVITY_RESULT_CONTRACT
import com.quatato.android.infrastructure.features.identitytransfer.ActivityResultContractSystemCode.MODIFIED_INTENT_FOR_CREATE_INTENT_ACTIVITY_RESULT_CONTRACT
import com.quatato.aspects.api.IntentCallHandlerFactory
import com.quatato.sdk.logging.Logger

internal class LoggingActivityResultContract<I, O>(
    private val decorated: ActivityResultContract<I, O>,
    private val logger: Logger = ServiceLocator.getLogger()
) : ActivityResultContract<I, O>() {

    override fun createIntent(context: Context, input: I): Intent {
        // Runs outside the try, so an exception from the decorated contract reaches the caller
        // without being logged here.
        val intent = decorated.createIntent(context, input)
        logger.log(BEGIN_CREATE_INTENT_ACTIVITY_RESULT_CONTRACT, null, intent)
        var result = intent
        try {
            val modifiedIntent = IntentCallHandlerFactory.createIntentCallHandler(context, intent).handleIntentCall()
            logger.log(MODIFIED_INTENT_FOR_CREATE_INTENT_ACTIVITY_RESULT_CONTRACT, null, intent, modifiedIntent)
            result = modifiedIntent
        } catch (exception: Throwable) {
            // Any Throwable from the handler is swallowed and result still holds the decorated
            // contract's intent, so the launch goes ahead with the unmodified intent.
            logger.log(ERROR_CREATE_INTENT_ACTIVITY_RESULT_CONTRACT, exception, intent)
        } finally {
            // Runs in finally, so it follows both the modified-intent and the error events, and it
            // records the original intent rather than the returned one.
            logger.log(FINISH_CREATE_INTENT_ACTIVITY_RESULT_CONTRACT, null, intent)
        }
        return result
    }

    override fun parseResult(resultCode: Int, intent: Intent?): O {
        return decorated.parseResult(resultCode, intent)
    }
}
