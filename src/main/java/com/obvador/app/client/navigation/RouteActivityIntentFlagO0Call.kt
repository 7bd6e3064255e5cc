/*
 * AspectJ around closure: run passes the navigator in state[0], an Activity, an Intent and the
 * third argument unboxed by Conversions.intValue to startForResultPrimary, returning null.
 */
package com.obvador.app.client.navigation

import android.app.Activity
import android.content.Intent
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

open class RouteActivityIntentFlagO0Call(savedArgs: Array<Any?>) : AroundClosure(savedArgs) {

    override fun run(args: Array<Any?>): Any? {
        ActivityNavigator.startForResultPrimary(state[0] as ActivityNavigator, args[0] as Activity, args[1] as Intent, Conversions.intValue(args[2]))
        return null
    }
}
