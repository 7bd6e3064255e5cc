/*
 * Koin factory function that builds the category mapper around a custom Serializable-to-category
 * mapper resolved by name. Each call performs that lookup again and returns a new
 * CategoryNetworkMapper wrapping the result.
 */
package com.obvador.platform.component.catalogue.data.di

import com.obvador.app.platform.data.network.api.category.models.NetworkCategory
import com.obvador.app.platform.data.network.mapper.CategoryNetworkMapper
import com.obvador.app.platform.domain.category.models.Category
import com.obvador.app.platform.mapper.CustomMapper
import com.obvador.app.platform.mapper.Mapper
import java.io.Serializable
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object NetworkToDomainCategoryMapperFactory : (Scope, ParametersHolder)
-> Mapper<Category, NetworkCategory> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): Mapper<Category, NetworkCategory> {

        // The registered definition must use this exact qualifier. Type erasure means only the raw
        // CustomMapper class is checked, so a wrongly parameterised registration would surface
        // later as a ClassCastException.
        val customMapper: CustomMapper<Serializable?, NetworkCategory> = scope.get(named("customNetworkToDomainCategoryMapperName"))

        // The custom mapper is passed in, not created here, so replacing its registration changes
        // this mapper's behaviour.
        return CategoryNetworkMapper(customMapper)
    }
}
