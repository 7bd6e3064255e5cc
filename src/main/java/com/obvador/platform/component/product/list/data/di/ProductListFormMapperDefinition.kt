/*
 * Supplies the mapper between NetworkForm and NetworkProductListForm by constructing
 * NetworkProductListFormMapper. NetworkForm comes from the product selection package, so this
 * definition links that package's form model to the product list form model.
 */
package com.obvador.platform.component.product.list.data.di

import com.obvador.platform.component.product.list.data.datasource.network.mapper.NetworkProductListFormMapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkProductListForm
import com.obvador.platform.component.product.selection.data.datasource.network.model.NetworkForm
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition to create a [Mapper] between [NetworkForm] and [NetworkProductListForm].
 *
 */
internal object ProductListFormMapperDefinition : Function2<Scope, ParametersHolder, Mapper<NetworkForm, NetworkProductListForm>> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<NetworkForm, NetworkProductListForm> {
        // No scope lookups are made, so this definition needs no other registration to resolve.
        return NetworkProductListFormMapper()
    }
}
