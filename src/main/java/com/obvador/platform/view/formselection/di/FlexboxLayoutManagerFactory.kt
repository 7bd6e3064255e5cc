/*
 * Creates a flexbox layout manager for a RecyclerView, so items wrap onto new lines instead of
 * staying in one row.
 */
package com.obvador.platform.view.formselection.di

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FlexboxLayoutManagerFactory : (Scope, ParametersHolder) -> RecyclerView.LayoutManager {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RecyclerView.LayoutManager {
        // The caller must pass a Context as the first Koin parameter; the scope is not used.
        val context: Context = parameters.component1()
        // FLEX_START packs each line's items toward its start edge.
        return FlexboxLayoutManager(context).apply { justifyContent = JustifyContent.FLEX_START }
    }
}
