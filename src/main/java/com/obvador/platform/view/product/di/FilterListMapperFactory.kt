/*
 * Builds the mapper that turns any FilterOption into a FilterItem by resolving four per-kind
 * mappers (price, toggle, multi-selection, custom) from the Koin scope and passing them to
 * UiToDomainFilterMapper. Each per-kind mapper is looked up by a named qualifier taken from
 * filterPriceMapperClassName or one of its three siblings, so any of them can be swapped by
 * binding a different mapper under that name. All four are resolved before the combined mapper is
 * built, so one missing binding makes the whole call fail.
 */
package com.obvador.platform.view.product.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.domain.model.FilterOption
import com.obvador.platform.component.product.list.domain.model.FilterOption.CustomFilterOption
import com.obvador.platform.component.product.list.domain.model.FilterOption.MultiSelectionFilterOption
import com.obvador.platform.component.product.list.domain.model.FilterOption.PriceFilterOption
import com.obvador.platform.component.product.list.domain.model.FilterOption.ToggleFilterOption
import com.obvador.platform.view.product.filters.mapper.UiToDomainFilterMapper
import com.obvador.platform.view.product.filters.model.FilterItem
import com.obvador.platform.view.product.filters.model.FilterItem.CustomFilterItem
import com.obvador.platform.view.product.filters.model.FilterItem.MultiSelectionFilterItem
import com.obvador.platform.view.product.filters.model.FilterItem.PriceFilterItem
import com.obvador.platform.view.product.filters.model.FilterItem.ToggleFilterItem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object FilterListMapperFactory : (Scope, ParametersHolder) -> Mapper<FilterOption, FilterItem> {

    /**
     * Only the scope is read; parameters are ignored, and each call resolves the four mappers
     * again and returns a new UiToDomainFilterMapper.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<FilterOption, FilterItem> {

        // The local names do not line up with the parameters they feed: selection goes to price,
        // value to toggle, option to multi-selection and other to custom.
        val uiToDomainFilterSelectionMapper: Mapper<PriceFilterOption, PriceFilterItem> = scope.get(
            qualifier = named(filterPriceMapperClassName)
        )
        val uiToDomainFilterValueMapper: Mapper<ToggleFilterOption, ToggleFilterItem> = scope.get(
            qualifier = named(filterToggleMapperClassName)
        )

        val uiToDomainFilterOptionMapper: Mapper<MultiSelectionFilterOption, MultiSelectionFilterItem> = scope.get(
            qualifier = named(filterMultiSelectionMapperClassName)
        )

        val uiToDomainFilterOtherMapper: Mapper<CustomFilterOption, CustomFilterItem> = scope.get(
            qualifier = named(filterCustomMapperClassName)
        )

        // The named arguments fix which mapper goes to which parameter, so reordering the
        // constructor or renaming the locals cannot swap two mappers by mistake.
        return UiToDomainFilterMapper(
            uiToDomainFilterPriceMapper = uiToDomainFilterSelectionMapper,
            uiToDomainFilterToggleMapper = uiToDomainFilterValueMapper,
            uiToDomainFilterMultiSelectionMapper = uiToDomainFilterOptionMapper,
            uiToDomainFilterCustomMapper = uiToDomainFilterOtherMapper
        )
    }
}
