package com.obvador.platform.view.product.di

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.obvador.platform.view.product.list.requireSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 *  Creates an instance of a [GridLayoutManager] with the span count of the product list settings.
 */
internal val GridLayoutManagerDefinition: Scope.(ParametersHolder) -> GridLayoutManager = { (context: Context) ->
  GridLayoutManager(context, requireSettings().productListSpanCount)
}
