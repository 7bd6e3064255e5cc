/*
 * AspectJ around closure that forwards the saved navigator plus the Activity and Intent arguments
 * to startFromActivityS, then returns null from run.
 */
package com.obvador.app.client.navigation

import android.app.Activity
import android.content.Intent
import org.aspectj.runtime.internal.AroundClosure

open class RouteActivityIntentS0Call(savedArgs: Array<Any?>) : AroundClosure(savedArgs) {

    override fun run(args: Array<Any?>): Any? {
        ActivityNavigator.startFromActivityS(state[0] as ActivityNavigator, args[0] as Activity, args[1] as Intent)
        return null
    }
}
