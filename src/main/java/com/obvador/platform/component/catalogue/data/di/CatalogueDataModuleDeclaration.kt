/*
 * Declares the catalogue data layer's Koin definitions: search, review, category and product APIs
 * and services, their repositories, Room search history with its database and use cases, and the
 * mappers between network, domain and Room models. moduleDeclaration is an extension lambda on
 * Module, so it registers nothing until a caller runs it with a Module as receiver. Every
 * definition is a factory except PoqDatabase, a single, so each lookup of the database gets the
 * same instance. Generic mappers are told apart only by qualifier because Koin erases type
 * arguments. In each Mapper type the first argument is the result and the second the source.
 */
package com.obvador.platform.component.catalogue.data.di

import com.obvador.app.platform.data.network.api.category.apis.CategoryApi
import com.obvador.app.platform.data.network.api.category.models.NetworkCategory
import com.obvador.app.platform.data.network.api.product.apis.ProductApi
import com.obvador.app.platform.data.network.api.product.models.NetworkProduct
import com.obvador.app.platform.data.network.api.product.models.NetworkRefinement
import com.obvador.app.platform.data.network.api.product.models.NetworkRefinementValue
import com.obvador.app.platform.data.network.api.product.search.apis.SearchApi
import com.obvador.app.platform.data.network.api.product.search.models.NetworkSearchPredictionCategory
import com.obvador.app.platform.data.network.api.product.search.models.NetworkSearchPredictionValue
import com.obvador.app.platform.data.network.api.reviews.apis.ReviewApi
import com.obvador.app.platform.data.network.api.reviews.models.NetworkReview
import com.obvador.app.platform.data.network.apiservice.CategoryApiService
import com.obvador.app.platform.data.network.apiservice.ProductDataSource
import com.obvador.app.platform.data.network.apiservice.ReviewApiService
import com.obvador.app.platform.data.network.apiservice.SearchApiService
import com.obvador.app.platform.data.network.mapper.FilterMapper
import com.obvador.app.platform.data.network.mapper.ProductListMapper
import com.obvador.app.platform.data.network.mapper.SearchParamsMapper
import com.obvador.app.platform.data.network.mapper.SortMapper
import com.obvador.app.platform.data.room.MigrationProvider
import com.obvador.app.platform.data.room.PoqDatabase
import com.obvador.app.platform.data.room.search.RoomSearchItem
import com.obvador.app.platform.data.storage.SearchHistoryStore
import com.obvador.app.platform.domain.category.models.Category
import com.obvador.app.platform.domain.interactor.search.RemoveOldestHistoryPredictionUseCase
import com.obvador.app.platform.domain.interactor.search.SaveSearchItemUseCase
import com.obvador.app.platform.domain.interactor.search.SaveSearchKeywordUseCase
import com.obvador.app.platform.domain.mapper.DomainMapper
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.domain.product.models.Refinement
import com.obvador.app.platform.domain.product.models.RefinementValue
import com.obvador.app.platform.domain.product.search.models.SearchItem
import com.obvador.app.platform.domain.repository.CategoryRepository
import com.obvador.app.platform.domain.repository.FilteredResultRepository
import com.obvador.app.platform.domain.repository.ProductRepository
import com.obvador.app.platform.domain.repository.ReviewRepository
import com.obvador.app.platform.domain.repository.SearchRepository
import com.obvador.app.platform.domain.reviews.models.Review
import com.obvador.app.platform.mapper.CustomMapper
import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.mapper.SafeListMapper
import java.io.Serializable
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * Registers the definitions of this package: each type unqualified and under "Platform" + its
 * class name, the generic mappers under the names that their lookups use.
 */
internal object CatalogueDataModuleDeclaration {

    /**
     * The refinement-value CustomMapper is the only CustomMapper registered unqualified, and its
     * "Platform" alias uses CustomMapper's own class name. Because type arguments are erased, a
     * plain or that "Platform"-qualified CustomMapper lookup, with any type arguments, resolves to
     * it. The category CustomMapper is reachable under three names, all built from
     * CategoryPassThroughMapperFactory: CustomMapper's name joined to NetworkCategory's, the same
     * with "Platform" in front, and customNetworkToDomainCategoryMapperName. The use cases are
     * keyed by their concrete class. usePredictiveSearchV2Name is a factory, so its Boolean is
     * recomputed on every lookup.
     */
    val moduleDeclaration: Module.() -> Unit = {
        factory<SearchApiService>(definition = PredictiveSearchApiServiceDefinition)
        factory<SearchApiService>(
            named("Platform" + SearchApiService::class.java.name),
            PredictiveSearchApiServiceDefinition
        )
        factory<ReviewApiService>(definition = ReviewApiServiceFactory)
        factory<ReviewApiService>(named("Platform" + ReviewApiService::class.java.name), ReviewApiServiceFactory)
        factory<CategoryRepository>(definition = ProductRepositoryDefinition)
        factory<CategoryRepository>(
            named("Platform" + CategoryRepository::class.java.name),
            ProductRepositoryDefinition
        )
        factory<ProductDataSource>(definition = ProductServiceDefinition)
        factory<ProductDataSource>(named("Platform" + ProductDataSource::class.java.name), ProductServiceDefinition)
        factory<DomainMapper>(definition = DomainMapperDefinition)
        factory<DomainMapper>(named("Platform" + DomainMapper::class.java.name), DomainMapperDefinition)
        factory<CustomMapper<Serializable?, NetworkRefinementValue>>(
            definition = CustomNetworkToDomainRefinementValueMapperDefinition
        )
        factory<CustomMapper<Serializable?, NetworkRefinementValue>>(
            named("Platform" + CustomMapper::class.java.name),
            CustomNetworkToDomainRefinementValueMapperDefinition
        )
        factory<CategoryApiService>(definition = CategoryServiceDefinition)
        factory<CategoryApiService>(named("Platform" + CategoryApiService::class.java.name), CategoryServiceDefinition)
        factory<FilterMapper>(definition = FilterMapperDefinition)
        factory<FilterMapper>(named("Platform" + FilterMapper::class.java.name), FilterMapperDefinition)
        factory<SearchHistoryStore>(definition = SearchItemRoomStorageFactory)
        factory<SearchHistoryStore>(
            named("Platform" + SearchHistoryStore::class.java.name),
            SearchItemRoomStorageFactory
        )
        factory<SearchApi>(definition = SearchApiDefinition)
        factory<SearchApi>(named("Platform" + SearchApi::class.java.name), SearchApiDefinition)
        factory<CategoryApi>(definition = CategoryApiDefinition)
        factory<CategoryApi>(named("Platform" + CategoryApi::class.java.name), CategoryApiDefinition)
        factory<CustomMapper<Serializable?, NetworkCategory>>(
            named(CustomMapper::class.java.name + NetworkCategory::class.java.name),
            CategoryPassThroughMapperFactory
        )
        factory<CustomMapper<Serializable?, NetworkCategory>>(
            named("Platform" + CustomMapper::class.java.name + NetworkCategory::class.java.name),
            CategoryPassThroughMapperFactory
        )
        factory<FilteredResultRepository>(definition = NetworkV2RepositoryFactory)
        factory<FilteredResultRepository>(
            named("Platform" + FilteredResultRepository::class.java.name),
            NetworkV2RepositoryFactory
        )
        factory<SearchRepository>(definition = CatalogueDataSourceDefinition)
        factory<SearchRepository>(named("Platform" + SearchRepository::class.java.name), CatalogueDataSourceDefinition)
        // the search screen's history ("poqDB"), over the repository above
        single<PoqDatabase>(definition = PoqDatabaseDefinition)
        factory { RemoveOldestHistoryPredictionUseCase(get()) }
        factory { SaveSearchKeywordUseCase(get(), get()) }
        factory { SaveSearchItemUseCase(get(), get(), get()) }
        factory<ProductRepository>(definition = CatalogueRepositoryDefinition)
        factory<ProductRepository>(
            named("Platform" + ProductRepository::class.java.name),
            CatalogueRepositoryDefinition
        )
        factory<SortMapper>(definition = NetworkIdentityMapperDefinition)
        factory<SortMapper>(named("Platform" + SortMapper::class.java.name), NetworkIdentityMapperDefinition)
        factory<Mapper<Product, NetworkProduct>>(
            named(networkToDomainProductMapperClassName),
            NetworkProductMapperFactory
        )
        factory<ProductListMapper>(definition = SearchItemMapperPairDefinition)
        factory<ProductListMapper>(
            named("Platform" + ProductListMapper::class.java.name),
            SearchItemMapperPairDefinition
        )
        factory<MigrationProvider>(definition = RoomMigrationsProviderDefinition)
        factory<MigrationProvider>(
            named("Platform" + MigrationProvider::class.java.name),
            RoomMigrationsProviderDefinition
        )
        factory<SearchParamsMapper>(definition = NetworkRefinementValueToDomainMapperDefinition)
        factory<SearchParamsMapper>(
            named("Platform" + SearchParamsMapper::class.java.name),
            NetworkRefinementValueToDomainMapperDefinition
        )
        factory<ReviewApi>(definition = ReviewApiFactory)
        factory<ReviewApi>(named("Platform" + ReviewApi::class.java.name), ReviewApiFactory)
        factory<ReviewRepository>(definition = CatalogueRepositoryFactory)
        factory<ReviewRepository>(named("Platform" + ReviewRepository::class.java.name), CatalogueRepositoryFactory)
        factory<ListMapper2<List<SearchItem>, List<NetworkSearchPredictionCategory>>>(
            named("networkSearchPredictionToSearchItemMapperListName"),
            NetworkSearchPredictionCategoryListMapperFactory
        )
        factory<ListMapper2<List<SearchItem>, List<NetworkSearchPredictionValue>>>(
            named("networkSearchPredictionV1ToSearchItemMapperListName"),
            NetworkSearchPredictionValueListMapperFactory
        )
        factory<Mapper<SearchItem, NetworkSearchPredictionCategory>>(
            named("networkSearchPredictionToSearchItemMapperName"),
            NetworkSearchPredictionCategoryMapperFactory
        )
        factory<Mapper<SearchItem, NetworkSearchPredictionValue>>(
            named("networkSearchPredictionV1ToSearchItemMapperName"),
            NetworkSearchPredictionValueMapperFactory
        )
        factory<Mapper<RoomSearchItem, SearchItem>>(
            named("searchItemRoomMapperName"),
            RoomSearchToDomainMapperDefinition
        )
        factory<Mapper<SearchItem, RoomSearchItem>>(named("roomSearchItemMapperName"), RoomSearchMapperDefinition)
        factory<ListMapper2<List<SearchItem>, List<RoomSearchItem>>>(
            named("roomSearchItemMapperListName"),
            RoomSearchItemsMapperDefinition
        )
        factory<Mapper<Category, NetworkCategory>>(
            named("networkToDomainCategoryMapperName"),
            NetworkToDomainCategoryMapperFactory
        )
        factory<ListMapper2<List<Category>, List<NetworkCategory>>>(
            named("networkToDomainCategoryMapperListName"),
            NetworkCategoryMapperDefinition
        )
        factory<SafeListMapper<Refinement, NetworkRefinement>>(
            named("refinementMapperListName"),
            RefinementMapperDefinition
        )
        factory<ListMapper2<List<Review>, List<NetworkReview>>>(
            named("networkToDomainReviewMapperListName"),
            NetworkReviewListMapperFactory
        )
        factory<Mapper<Review, NetworkReview>>(named("networkToDomainReviewMapperName"), NetworkReviewMapperFactory)
        factory<Boolean>(named("usePredictiveSearchV2Name"), ResourcesBooleanFactory)
        factory<ProductApi>(definition = ProductApiDefinition)
        factory<Mapper<NetworkProduct, Product>>(
            named(domainToNetworkProductMapperClassName),
            NetworkProductToDomainMapperDefinition
        )
        factory<CustomMapper<Serializable?, NetworkProduct>>(
            named("customNetworkToDomainProductName"),
            NetworkProductMapperDefinition
        )
        factory<CustomMapper<Serializable?, NetworkCategory>>(
            named("customNetworkToDomainCategoryMapperName"),
            CategoryPassThroughMapperFactory
        )
        factory<Mapper<Refinement, NetworkRefinement>>(named("refinementMapperName"), NetworkRefinementMapperDefinition)
        factory<CustomMapper<Serializable?, NetworkRefinement>>(
            named("customNetworkToDomainRefinementMapperName"),
            NetworkRefinementMapperListDefinition
        )
        factory<SafeListMapper<RefinementValue, NetworkRefinementValue>>(
            named("refinementValueMapperListName"),
            RefinementValueMapperDefinition
        )
        factory<Mapper<RefinementValue, NetworkRefinementValue>>(
            named("refinementValueMapperName"),
            NetworkRefinementValueMapperDefinition
        )
        factory<CustomMapper<Serializable?, NetworkRefinementValue>>(
            named("customNetworkToDomainRefinementValueMapperName"),
            CustomNetworkToDomainRefinementValueMapperDefinition
        )
    }
}
