package com.obvador.app.client.navigation

import android.app.Activity
import android.content.Intent
import org.aspectj.runtime.internal.AroundClosure

// state[0] holds the navigator instance the advice was woven into.
open class RouteActivityIntentR0Call(savedArgs: Array<Any?>) : AroundClosure(savedArgs) {

    /**
     * args[0] must be an Activity and args[1] an Intent, or the cast throws; always returns null.
     */
    override fun run(args: Array<Any?>): Any? {
        ActivityNavigator.startFromActivityR(state[0] as ActivityNavigator, args[0] as Activity, args[1] as Intent)
        return null
    }
}
