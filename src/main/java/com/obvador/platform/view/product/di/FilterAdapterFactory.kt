/*
 * Builds the filter detail adapter as a Koin definition: it resolves a
 * SingleSelectionHolderFactory from the scope and hands it to a new MultiSelectionDetailAdapter,
 * which it returns under the wider BaseFilterDetailAdapter<Any, *> type.
 */
package com.obvador.platform.view.product.di

import com.obvador.platform.view.product.filters.adapter.BaseFilterDetailAdapter
import com.obvador.platform.view.product.filters.adapter.MultiSelectionDetailAdapter
import com.obvador.platform.view.product.filters.adapter.factory.SingleSelectionHolderFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory that injects the [BaseFilterDetailAdapter].
 */
internal object FilterAdapterFactory :
    Function2<Scope, ParametersHolder, BaseFilterDetailAdapter<Any, *>> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): BaseFilterDetailAdapter<Any, *> {
        // Generic arguments are erased at runtime, so this cast only checks the raw adapter class;
        // the Any item type is not verified here.
        @Suppress("UNCHECKED_CAST")
        return MultiSelectionDetailAdapter(scope.get<SingleSelectionHolderFactory>())
            as BaseFilterDetailAdapter<Any, *>
    }
}
