/*
 * Declares the Koin bindings for recently viewed products: a repository built from Room-backed
 * local storage, a local mapper and a list mapper. The repository finds the list mapper by the
 * listKey qualifier, and the list mapper wraps an element mapper found by the mapperClassName
 * qualifier. Resolving the repository therefore pulls in the storage, its DAO and both mappers.
 * Each binding is declared once as a lambda and registered twice, so both registrations build the
 * same kind of object.
 */
package com.obvador.platform.component.product.detail.data.di

import com.obvador.app.platform.mapper.ListMapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.detail.data.datasource.local.localstorage.RecentlyViewedProductsLocalStorage
import com.obvador.platform.component.product.detail.data.datasource.local.localstorage.RoomRecentlyViewedProductsLocalStorage
import com.obvador.platform.component.product.detail.data.datasource.local.mapper.DefaultRecentlyViewedIdsLocalMapper
import com.obvador.platform.component.product.detail.data.datasource.local.mapper.RecentlyViewedIdsDomainMapper
import com.obvador.platform.component.product.detail.data.datasource.local.mapper.RecentlyViewedIdsLocalMapper
import com.obvador.platform.component.product.detail.data.datasource.local.model.LocalRecentlyViewedIds
import com.obvador.platform.component.product.detail.data.repository.RecentlyViewedProductsRepositoryImpl
import com.obvador.platform.component.product.detail.domain.model.RecentlyViewedIds
import com.obvador.platform.component.product.detail.domain.repository.RecentlyViewedRepository
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Evaluates to the mapper's full class name plus "list", which is
 * com.obvador.platform.component.product.detail.data.datasource.local.mapper.RecentlyViewedIdsDomainMapperlist.
 * This keeps it distinct from mapperClassName.
 */
val listKey = RecentlyViewedIdsDomainMapper::class.java.name + "list"

val mapperClassName: String = RecentlyViewedIdsDomainMapper::class.java.name

object ProductDetailCacheDi {

// Every definition is also registered as a factory under a "Platform"-prefixed qualifier.
val module: Module = module {

    val repositoryDefinition: Definition<RecentlyViewedRepository> = {
        RecentlyViewedProductsRepositoryImpl(
            recentlyViewedProductsLocalStorage = get(),
            domainToLocalRecentlyViewedIdsMapper = get(),
            localToDomainRecentlyViewedIdsListMapper = get(named(listKey))
        )
    }
    factory<RecentlyViewedRepository>(definition = repositoryDefinition)
    factory<RecentlyViewedRepository>(
        named("Platform" + RecentlyViewedRepository::class.java.name),
        repositoryDefinition
    )

    val localStorageDefinition: Definition<RecentlyViewedProductsLocalStorage> = {
        RoomRecentlyViewedProductsLocalStorage(
            roomRecentlyViewedProductsDao = get()
        )
    }
    // The default storage binding is one shared instance. The Platform-qualified binding builds a
    // new RoomRecentlyViewedProductsLocalStorage, with a fresh DAO lookup, on each request.
    single<RecentlyViewedProductsLocalStorage>(definition = localStorageDefinition)
    factory<RecentlyViewedProductsLocalStorage>(
        named("Platform" + RecentlyViewedProductsLocalStorage::class.java.name),
        localStorageDefinition
    )

    val localMapperDefinition: Definition<RecentlyViewedIdsLocalMapper> = {
        DefaultRecentlyViewedIdsLocalMapper()
    }
    factory<RecentlyViewedIdsLocalMapper>(definition = localMapperDefinition)
    factory<RecentlyViewedIdsLocalMapper>(
        named("Platform" + RecentlyViewedIdsLocalMapper::class.java.name),
        localMapperDefinition
    )

    val listQualifier = named(listKey)
    val listMapperDefinition: Definition<Mapper<List<RecentlyViewedIds>, List<LocalRecentlyViewedIds>>> = {
        ListMapper(get<Mapper<RecentlyViewedIds, LocalRecentlyViewedIds>>(named(mapperClassName)))
    }
    factory<Mapper<List<RecentlyViewedIds>, List<LocalRecentlyViewedIds>>>(listQualifier, listMapperDefinition)
    // This qualifier appends rather than prefixes: it is listKey followed by "Platform" and
    // com.obvador.app.platform.mapper.Mapper.
    factory<Mapper<List<RecentlyViewedIds>, List<LocalRecentlyViewedIds>>>(
        named(listQualifier.value + "Platform" + Mapper::class.java.name),
        listMapperDefinition
    )

    // Koin keys bindings by class, not by generic arguments, so this element mapper and the list
    // mapper above are both plain Mapper bindings, and only their qualifiers keep them apart.
    // Declaring it after its user is fine, because the get inside a definition runs only when the
    // list mapper is created.
    val mapperQualifier = named(mapperClassName)
    val mapperDefinition: Definition<Mapper<RecentlyViewedIds, LocalRecentlyViewedIds>> = {
        RecentlyViewedIdsDomainMapper()
    }
    factory<Mapper<RecentlyViewedIds, LocalRecentlyViewedIds>>(mapperQualifier, mapperDefinition)
    factory<Mapper<RecentlyViewedIds, LocalRecentlyViewedIds>>(
        named(mapperQualifier.value + "Platform" + Mapper::class.java.name),
        mapperDefinition
    )
}
}
