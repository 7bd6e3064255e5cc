/*
 * AspectJ around closure that forwards the saved navigator with a Context and an Intent argument
 * to startFromContextAlt, returning null from run.
 */
package com.obvador.app.client.navigation

import android.content.Context
import android.content.Intent
import org.aspectj.runtime.internal.AroundClosure

open class RouteContextIntentB0Call(savedArgs: Array<Any?>) : AroundClosure(savedArgs) {

    override fun run(args: Array<Any?>): Any? {
        ActivityNavigator.startFromContextAlt(state[0] as ActivityNavigator, args[0] as Context, args[1] as Intent)
        return null
    }
}
