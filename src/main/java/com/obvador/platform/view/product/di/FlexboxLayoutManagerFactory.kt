/*
 * Koin definition function that creates a FlexboxLayoutManager for the Context passed as the first
 * parameter, calls b3 with 0 on it, and returns it as a RecyclerView.LayoutManager.
 */
package com.obvador.platform.view.product.di

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates a [FlexboxLayoutManager] instance.
 */
private object FlexboxLayoutManagerFactory :
    Function2<Scope, ParametersHolder, RecyclerView.LayoutManager> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RecyclerView.LayoutManager {
        // A new manager is built per call, since a layout manager can be attached to only one
        // RecyclerView.
        val context: Context = parametersHolder.elementAt(0, Context::class)
        return FlexboxLayoutManager(context).apply {
            b3(0)
        }
    }
}
