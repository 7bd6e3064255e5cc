/*
 * Creates a LinearLayoutManager, vertical by default, for a RecyclerView. It uses a Context that
 * the caller must pass as the first Koin parameter and ignores the scope.
 */
package com.obvador.platform.view.formselection.di

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LinearLayoutManagerFactory : (Scope, ParametersHolder) -> RecyclerView.LayoutManager {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RecyclerView.LayoutManager {
        val context: Context = parameters.component1()
        return LinearLayoutManager(context)
    }
}
