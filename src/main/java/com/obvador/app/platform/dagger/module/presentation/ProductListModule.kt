/*
 * Wires the product list screen's Dagger graph from three sources. Interface bindings expose
 * Dagger-supplied implementations such as the presenter, adapters and factories. Repositories,
 * trackers, storage and the sort mapper are fetched from Koin. Five sort-option positions are read
 * from cloud settings. No provider is scoped, so Dagger calls each one again for every injection,
 * and the Koin lookups and settings reads run at injection time, when Koin and the settings
 * singleton must already be ready.
 */
package com.obvador.app.platform.dagger.module.presentation

import com.obvador.app.platform.StringIds
import com.obvador.app.platform.data.network.mapper.SortMapper
import com.obvador.app.platform.data.storage.CloudConfigStorage
import com.obvador.app.platform.domain.analytics.Analytics
import com.obvador.app.platform.domain.analytics.v1.search.SearchTracker
import com.obvador.app.platform.domain.analytics.v2.catalogue.CatalogueTracker
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.domain.repository.FeatureConfigRepository
import com.obvador.app.platform.domain.repository.FilteredResultRepository
import com.obvador.app.platform.domain.repository.ProductRepository
import com.obvador.app.platform.factory.presentation.product.plp.ProductListViewModelFactory
import com.obvador.app.platform.factory.view.plp.ProductListViewFactory
import com.obvador.app.platform.model.PoqAppCloudSettings
import com.obvador.app.platform.presentation.base.adapter.ItemViewHolderFactory
import com.obvador.app.platform.presentation.product.plp.factory.PlpViewModelFactory
import com.obvador.app.platform.presentation.product.promotion.factory.DefaultPromotionFactory
import com.obvador.app.platform.presentation.product.promotion.factory.PromotionFactory
import com.obvador.app.platform.view.product.plp.KoinThumbnailFactory
import com.obvador.app.platform.view.product.plp.PlpAdapter
import com.obvador.app.platform.view.product.plp.PlpAdapterContract
import com.obvador.app.platform.view.product.plp.ProductListActivity
import com.obvador.app.platform.view.product.plp.ProductListAdapter
import com.obvador.app.platform.view.product.plp.ProductListPresenter
import com.obvador.app.platform.view.product.plp.ProductListPresenterImpl
import com.obvador.app.platform.view.product.plp.ProductListAdapterImpl
import com.obvador.app.platform.view.product.plp.ProductThumbnailFactory
import com.obvador.platform.core.dagger.BaseActivityModule
import dagger.Module
import dagger.Provides
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import javax.inject.Named

/**
 * Dagger presentation module for the [ProductListActivity] contents and behaviour.
 */
@Module
class ProductListModule : BaseActivityModule<ProductListActivity>(), KoinComponent {

    /**
     * Storage comes from Koin, and this provider only re-exposes it to consumers in the activity
     * graph.
     */
    @Provides
    fun provideStorage(): CloudConfigStorage {
        return get<CloudConfigStorage>()
    }

    /**
     * @return [FeatureConfigRepository] instance, resolved from Koin.
     */
    @Provides
    fun provideProductRepository(): FeatureConfigRepository {

        // Dagger keys this binding by its return type, FeatureConfigRepository, so the method name
        // plays no part in which requests it serves.
        return get<FeatureConfigRepository>()
    }

    @Provides
    fun provideCatalogueRepository(): FilteredResultRepository {

        return get<FilteredResultRepository>()
    }

    /**
     * A new KoinThumbnailFactory is built directly on every injection, not asked from Koin,
     * because the provider is unscoped.
     */
    @Provides
    fun provideListAdapter(): ProductThumbnailFactory {

        return KoinThumbnailFactory()
    }

    /**
     * Exposes the Dagger-supplied PlpAdapter wherever PlpAdapterContract is requested, so
     * consumers depend only on the contract.
     */
    @Provides
    fun bindListAdapter(adapter: PlpAdapter): PlpAdapterContract {
        return adapter
    }

    @Provides
    fun provideCatalogueAnalytics(): CatalogueTracker {

        return get<CatalogueTracker>()
    }

    @Provides
    @Named("plpFeaturedSortingOptionPosition")
    fun getFeaturedSortingOptionPosition(): Float {
        // The value is read on each injection, so it reflects the settings at the moment the
        // requester is built, not when the module was created.
        return PoqAppCloudSettings.getInstance().getFloat(StringIds.plpFeaturedSortingOptionPosition)
    }

    @Provides
    @Named("plpNewestSortingOptionPosition")
    fun getNewestSortingOptionPosition(): Float {
        return PoqAppCloudSettings.getInstance().getFloat(StringIds.plpNewestSortingOptionPosition)
    }

    @Provides
    @Named("plpPriceSortingOptionPosition")
    fun getPriceSortingOptionPosition(): Float {
        return PoqAppCloudSettings.getInstance().getFloat(StringIds.plpPriceSortingOptionPosition)
    }

    @Provides
    @Named("plpRatingSortingOptionPosition")
    fun getRatingSortingOptionPosition(): Float {
        return PoqAppCloudSettings.getInstance().getFloat(StringIds.plpRatingSortingOptionPosition)
    }

    @Provides
    @Named("plpSellerSortingOptionPosition")
    fun getSellerSortingOptionPosition(): Float {
        return PoqAppCloudSettings.getInstance().getFloat(StringIds.plpSellerSortingOptionPosition)
    }

    @Named("Source")
    @Provides
    fun getSourceName(): String {
        return "plp"
    }

    /**
     * @param viewModel MVVM View Model.
     * @return the view model as [ProductListPresenter].
     */
    @Provides
    fun bindViewModel(viewModel: ProductListPresenterImpl): ProductListPresenter {
        return viewModel
    }

    /**
     * The product list view factory also serves as the view holder factory for Product items.
     */
    @Provides
    fun bindPlpAdapter(factory: ProductListViewFactory): ItemViewHolderFactory<Product> {
        return factory
    }

    @Provides
    fun bindPlpPresentationFactory(factory: ProductListViewModelFactory): PlpViewModelFactory {
        return factory
    }

    /**
     * @return [Analytics] instance, resolved from Koin.
     */
    @Provides
    fun provideAnalytics(): Analytics {

        return get<Analytics>()
    }

    /**
     * Despite the search-like name, this binds the general ProductRepository type, so it answers
     * every ProductRepository request in this graph.
     */
    @Provides
    fun provideSearchRepository(): ProductRepository {

        return get<ProductRepository>()
    }

    @Provides
    fun bindPromotionFactory(factory: DefaultPromotionFactory): PromotionFactory {
        return factory
    }

    /**
     * Like the other trackers, this is looked up in Koin at injection time.
     */
    @Provides
    fun provideSearchAnalytics(): SearchTracker {
        return get<SearchTracker>()
    }

    /**
     * The view is injected wherever a ProductListAdapter is needed, tying that contract to
     * ProductListAdapterImpl.
     */
    @Provides
    fun bindSortManager(sortManager: ProductListAdapterImpl): ProductListAdapter {
        return sortManager
    }

    /**
     * @return [com.obvador.app.platform.data.network.mapper.SortMapper] instance, resolved from Koin.
     */
    @Provides
    fun provideMapper(): SortMapper {

        return get<SortMapper>()
    }

    companion object
}
