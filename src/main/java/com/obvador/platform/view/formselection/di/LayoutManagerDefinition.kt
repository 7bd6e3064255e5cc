/*
 * Koin definition for the RecyclerView layout manager: a horizontal, non-reversed
 * LinearLayoutManager built from the Context that callers must pass as the first parameter.
 */
package com.obvador.platform.view.formselection.di

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LayoutManagerDefinition : Function2<Scope, ParametersHolder, RecyclerView.LayoutManager> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RecyclerView.LayoutManager =
        LinearLayoutManager(parametersHolder.component1<Context>(), RecyclerView.HORIZONTAL, false)
}
