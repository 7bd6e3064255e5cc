/*
 * Declares the Koin bindings for the sort data layer's mappers. Each mapper interface is bound
 * twice, once unqualified and once under a qualifier built from "Platform" plus the interface's
 * full class name, and every binding is a factory, so each lookup creates a new instance.
 */
package com.obvador.platform.component.sort.data.di

import com.obvador.platform.component.sort.data.datasource.network.mapper.CustomDataMapperImpl
import com.obvador.platform.component.sort.data.datasource.network.mapper.NetworkToDomainSortOptionCustomDataMapper
import com.obvador.platform.component.sort.data.datasource.network.mapper.NetworkToDomainSortOptionListMapper
import com.obvador.platform.component.sort.data.datasource.network.mapper.NetworkToDomainSortOptionListMapperImpl
import com.obvador.platform.component.sort.data.datasource.network.mapper.NetworkToDomainSortOptionMapper
import com.obvador.platform.component.sort.data.datasource.network.mapper.NetworkToDomainSortOptionMapperImpl
import com.obvador.platform.component.sort.data.datasource.network.mapper.SortOptionToQueryMapper
import com.obvador.platform.component.sort.data.datasource.network.mapper.SortOptionToQueryMapperImpl
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Exposes the module through a static method so Java callers can load it without going through the
 * object instance.
 */
object SortDataModule {

    /**
     * Provides the module for dependency injection.
     */
    @JvmStatic
    fun getModule(): Module = sortDataModule
}

private val sortDataModule = module {
    factory<NetworkToDomainSortOptionListMapper> {
        // get() resolves the unqualified single-item mapper binding.
        NetworkToDomainSortOptionListMapperImpl(get())
    }

    factory<NetworkToDomainSortOptionListMapper>(named("Platform${NetworkToDomainSortOptionListMapper::class.java.name}")) {
        // Even under the qualifier, get() resolves the unqualified dependency, not the qualified
        // variant.
        NetworkToDomainSortOptionListMapperImpl(get())
    }

    factory<NetworkToDomainSortOptionMapper> {
        NetworkToDomainSortOptionMapperImpl(get())
    }

    factory<NetworkToDomainSortOptionMapper>(named("Platform${NetworkToDomainSortOptionMapper::class.java.name}")) {
        // As above, the custom data mapper injected here is the unqualified one.
        NetworkToDomainSortOptionMapperImpl(get())
    }

    factory<NetworkToDomainSortOptionCustomDataMapper> {
        CustomDataMapperImpl()
    }

    factory<NetworkToDomainSortOptionCustomDataMapper>(named("Platform${NetworkToDomainSortOptionCustomDataMapper::class.java.name}")) {
        CustomDataMapperImpl()
    }

    // The query mapper has no dependencies, so both of its bindings construct it directly.
    factory<SortOptionToQueryMapper> {
        SortOptionToQueryMapperImpl()
    }

    factory<SortOptionToQueryMapper>(named("Platform${SortOptionToQueryMapper::class.java.name}")) {
        SortOptionToQueryMapperImpl()
    }
}
