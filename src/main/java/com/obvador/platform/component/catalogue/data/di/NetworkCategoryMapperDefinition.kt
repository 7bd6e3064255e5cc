/*
 * Produces the mapper between lists of NetworkCategory and Category. It looks up the single-item
 * category mapper under a named qualifier and builds a SafeListMapper from it.
 */
package com.obvador.platform.component.catalogue.data.di

import com.obvador.app.platform.data.network.api.category.models.NetworkCategory
import com.obvador.app.platform.domain.category.models.Category
import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.mapper.SafeListMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object NetworkCategoryMapperDefinition :
    Function2<Scope, ParametersHolder, ListMapper2<List<Category>, List<NetworkCategory>>> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ListMapper2<List<Category>, List<NetworkCategory>> {
        // The reified type arguments are erased at runtime, so Koin matches only the Mapper class
        // and the qualifier and never checks the Category/NetworkCategory types.
        val categoryMapper = scope.get<Mapper<Category, NetworkCategory>>(
            qualifier = named(
                "networkToDomainCategoryMapperName",
            ),
        )

        // The SafeListMapper is returned as ListMapper2, so callers see only the list-level
        // contract.
        return SafeListMapper(categoryMapper)
    }
}
