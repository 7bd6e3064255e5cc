/*
 * Koin definition function that assembles the top-level filter mapper from four type-specific
 * mappers (price, toggle, multi-selection and custom), each resolved from the scope by its
 * interface type.
 */
package com.obvador.platform.view.product.di

import com.obvador.platform.view.product.filters.mapper.DomainToUiCustomFilterMapper
import com.obvador.platform.view.product.filters.mapper.DomainToUiFilterMapper
import com.obvador.platform.view.product.filters.mapper.DomainToUiFilterMapperImpl
import com.obvador.platform.view.product.filters.mapper.DomainToUiMultiSelectionFilterMapper
import com.obvador.platform.view.product.filters.mapper.DomainToUiPriceFilterMapper
import com.obvador.platform.view.product.filters.mapper.DomainToUiToggleFilterMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory that injects the [DomainToUiFilterMapper].
 */
internal object FilterUiMapperFactory :
    Function2<Scope, ParametersHolder, DomainToUiFilterMapper> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DomainToUiFilterMapper {
        // Named arguments bind each resolved mapper to its matching constructor slot; resolving
        // them pulls in the mappers built by FilterItemMapperFactory, FilterStateMapperFactory and
        // FilterDataMapperFactory, the last of which itself needs a DomainToUiFilterItemMapper,
        // and if any one of the four cannot be found scope.get throws and this mapper is not
        // built.
        return DomainToUiFilterMapperImpl(
            domainToUiFilterPriceMapper = scope.get<DomainToUiPriceFilterMapper>(),
            domainToUiFilterToggleMapper = scope.get<DomainToUiToggleFilterMapper>(),
            domainToUiFilterMultiSelectionMapper = scope.get<DomainToUiMultiSelectionFilterMapper>(),
            domainToUiFilterCustomMapper = scope.get<DomainToUiCustomFilterMapper>()
        )
    }
}
