/*
 * Registers the sort feature with Koin: the view model, both option mappers, the selection mapper
 * and the picker dialog, each built by its own definition object. Dependencies chain through
 * unqualified lookups: the view model definition resolves the options mapper and selection mapper,
 * and the options mapper resolves the single-option mapper.
 */
package com.obvador.platform.view.sort.di

import com.obvador.platform.view.sort.mapper.DomainToUiSortOptionMapper
import com.obvador.platform.view.sort.mapper.DomainToUiSortOptionsMapper
import com.obvador.platform.view.sort.mapper.SortOptionSelectionMapper
import com.obvador.platform.view.sort.ui.SortOptionPickerDialogContract
import com.obvador.platform.view.sort.viewmodel.SortViewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

// Every definition is registered twice: once without a qualifier and once under a "Platform"-prefixed name.
val sortModule = module {
    factory<SortViewModel>(definition = SortViewModelDefinition)
    // The name joins the prefix with the interface's fully qualified class name, so each named
    // binding is distinct per type.
    factory<SortViewModel>(
        named("Platform" + SortViewModel::class.java.name),
        SortViewModelDefinition
    )

    // Required by the view model definition, which looks it up without a qualifier.
    factory<DomainToUiSortOptionsMapper>(definition = SortMapperDefinition)
    factory<DomainToUiSortOptionsMapper>(
        named("Platform" + DomainToUiSortOptionsMapper::class.java.name),
        SortMapperDefinition
    )

    factory<DomainToUiSortOptionMapper>(definition = SortMapperStrategyDefinition)
    factory<DomainToUiSortOptionMapper>(
        named("Platform" + DomainToUiSortOptionMapper::class.java.name),
        SortMapperStrategyDefinition
    )

    factory<SortOptionSelectionMapper>(definition = SortOptionDefinition)
    factory<SortOptionSelectionMapper>(
        named("Platform" + SortOptionSelectionMapper::class.java.name),
        SortOptionDefinition
    )

    // Unlike the others, the unqualified dialog binding is a single, so unqualified lookups share
    // one dialog instance while the named binding builds a new one each time.
    single<SortOptionPickerDialogContract>(definition = SortViewDefinition)
    factory<SortOptionPickerDialogContract>(
        named("Platform" + SortOptionPickerDialogContract::class.java.name),
        SortViewDefinition
    )
}
