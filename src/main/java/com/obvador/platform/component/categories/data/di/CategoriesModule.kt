/*
 * Registers in Koin the objects that build a CategoryRepository, which needs an API service
 * wrapping a Retrofit-made CategoriesApi and a chain of mappers between network and domain
 * category trees. The chain nests inward: a PoqResultMapper wraps the tree mapper, which uses the
 * list mapper and a custom tree mapper, and the list mapper uses the per-category mapper with its
 * own custom mapper. Each definition lambda runs only when its type is resolved, so declaration
 * order here does not matter. Retrofit, PoqResultWrapper<PoqError>, HeaderProvider and
 * DeepLinkResolver are not defined here and must be resolvable when the repository is built.
 */
package com.obvador.platform.component.categories.data.di

import com.obvador.app.platform.data.network.apiservice.PoqResultWrapper
import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.app.platform.mapper.MapToNullMapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.categories.data.datasource.network.api.CategoriesApi
import com.obvador.platform.component.categories.data.datasource.network.apiservice.CategoriesApiService
import com.obvador.platform.component.categories.data.datasource.network.apiservice.CategoriesApiServiceImpl
import com.obvador.platform.component.categories.data.datasource.network.mapper.NetworkCategoryToDomainMapper
import com.obvador.platform.component.categories.data.datasource.network.mapper.NetworkCategoryListMapper
import com.obvador.platform.component.categories.data.datasource.network.mapper.NetworkToDomainCategoryMapperImpl
import com.obvador.platform.component.categories.data.datasource.network.mapper.NetworkCategoryTreeMapper
import com.obvador.platform.component.categories.data.datasource.network.model.NetworkCategory
import com.obvador.platform.component.categories.data.datasource.network.model.NetworkCategoryTree
import com.obvador.platform.component.categories.data.repository.CategoriesRepositoryImpl
import com.obvador.platform.component.categories.domain.interactor.DeepLinkResolver
import com.obvador.platform.component.categories.domain.model.Category
import com.obvador.platform.component.categories.domain.model.CategoryTree
import com.obvador.platform.component.categories.domain.repository.CategoryRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.poqresult.PoqResultMapper
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Class name for a [Mapper] for [NetworkCategoryTree].
 */
val treeMapperClassName: String = NetworkCategoryTreeMapper::class.java.name

/**
 * Class name for a [Mapper] for [List] of [NetworkCategory].
 */
val listMapperClassName: String = NetworkCategoryListMapper::class.java.name

/**
 *  Module containing all [CategoryRepository] dependencies.
 *
 *  Every definition is registered twice: under its own qualifier, and under a qualifier made of
 *  that qualifier's value (if any), "Platform" and the registered type's class name.
 */
val module = module {

    // The result mapper is looked up by a literal string that must match the value of
    // treePoqResultMapperQualifier below, or this lookup fails when the repository is resolved.
    val repositoryDefinition: Definition<CategoryRepository> = {
        CategoriesRepositoryImpl(
            get<CategoriesApiService>(),
            get(named("networkToDomainCategoryTreePoqResultMapperName")),
            get<HeaderProvider>()
        )
    }
    // As a factory, each resolution builds a new repository with freshly resolved dependencies.
    factory(definition = repositoryDefinition)
    factory(named("Platform" + CategoryRepository::class.java.name), repositoryDefinition)

    val apiServiceDefinition: Definition<CategoriesApiService> = {
        CategoriesApiServiceImpl(
            get<CategoriesApi>(),
            get<PoqResultWrapper<PoqError>>()
        )
    }
    factory(definition = apiServiceDefinition)
    factory(named("Platform" + CategoriesApiService::class.java.name), apiServiceDefinition)

    // Retrofit's create returns a generated implementation of the CategoriesApi interface.
    val apiDefinition: Definition<CategoriesApi> = {
        get<Retrofit>().create(CategoriesApi::class.java)
    }
    // The unqualified API is a single, created once and shared, while the Platform-qualified one
    // is a factory that calls create again on every resolution.
    single(definition = apiDefinition)
    factory(named("Platform" + CategoriesApi::class.java.name), apiDefinition)

    val treePoqResultMapperQualifier = named("networkToDomainCategoryTreePoqResultMapperName")
    // Koin keys definitions by class and qualifier, and Mapper's generic arguments are erased, so
    // the Mapper definitions in this module are told apart only by their qualifiers.
    val treePoqResultMapperDefinition: Definition<Mapper<PoqResult<CategoryTree, PoqError>, PoqResult<NetworkCategoryTree, PoqError>>> = {
        PoqResultMapper(
            get<Mapper<CategoryTree, NetworkCategoryTree>>(named(treeMapperClassName))
        )
    }
    factory(treePoqResultMapperQualifier, treePoqResultMapperDefinition)
    // The qualifier value is the base name, then "Platform", then the full Mapper class name, e.g.
    // "networkToDomainCategoryTreePoqResultMapperName" + "Platform" +
    // "com.obvador.app.platform.mapper.Mapper".
    factory(
        named(treePoqResultMapperQualifier.value + "Platform" + Mapper::class.java.name),
        treePoqResultMapperDefinition
    )

    val treeMapperQualifier = named(treeMapperClassName)
    // The second get has no type argument; Kotlin infers it from the NetworkCategoryTreeMapper
    // constructor parameter, and Koin matches it by the named qualifier.
    val treeMapperDefinition: Definition<Mapper<CategoryTree, NetworkCategoryTree>> = {
        NetworkCategoryTreeMapper(
            get<Mapper<List<Category>, List<NetworkCategory>>>(named(listMapperClassName)),
            get(named("CategoryTreeCustomMapToAnyMapperName"))
        )
    }
    factory(treeMapperQualifier, treeMapperDefinition)
    factory(
        named(treeMapperQualifier.value + "Platform" + Mapper::class.java.name),
        treeMapperDefinition
    )

    // Qualified by the list mapper's class name, the same name the tree mapper definition uses to
    // request it.
    val listMapperQualifier = named(listMapperClassName)
    val listMapperDefinition: Definition<Mapper<List<Category>, List<NetworkCategory>>> = {
        NetworkCategoryListMapper(
            get<NetworkCategoryToDomainMapper>()
        )
    }
    factory(listMapperQualifier, listMapperDefinition)
    factory(
        named(listMapperQualifier.value + "Platform" + Mapper::class.java.name),
        listMapperDefinition
    )

    // Registered without a qualifier, so the list mapper's plain get of
    // NetworkCategoryToDomainMapper resolves to this definition.
    val categoryMapperDefinition: Definition<NetworkCategoryToDomainMapper> = {
        NetworkToDomainCategoryMapperImpl(
            get<DeepLinkResolver>(),
            get(named("CategoryCustomMapToAnyMapperName"))
        )
    }
    factory(definition = categoryMapperDefinition)
    factory(named("Platform" + NetworkCategoryToDomainMapper::class.java.name), categoryMapperDefinition)

    val treeCustomMapperQualifier = named("CategoryTreeCustomMapToAnyMapperName")
    // Supplies the custom mapper that the tree mapper definition requests by this qualifier's
    // name.
    val treeCustomMapperDefinition: Definition<Mapper<Any?, Map<String, Any>>> = {
        MapToNullMapper()
    }
    factory(treeCustomMapperQualifier, treeCustomMapperDefinition)
    factory(
        named(treeCustomMapperQualifier.value + "Platform" + Mapper::class.java.name),
        treeCustomMapperDefinition
    )

    val categoryCustomMapperQualifier = named("CategoryCustomMapToAnyMapperName")
    // This definition has the same type and class as the tree custom mapper, so only the qualifier
    // separates them; the per-category mapper requests this one.
    val categoryCustomMapperDefinition: Definition<Mapper<Any?, Map<String, Any>>> = {
        MapToNullMapper()
    }
    factory(categoryCustomMapperQualifier, categoryCustomMapperDefinition)
    factory(
        named(categoryCustomMapperQualifier.value + "Platform" + Mapper::class.java.name),
        categoryCustomMapperDefinition
    )
}
