/*
 * Dagger module for the categories screen that wires a selection stream, an item adapter chain,
 * mappers and deep link helpers. Unlike the other modules it does not extend BaseActivityModule,
 * so AppCompatActivity and CategoriesFragment must come from elsewhere in the graph. A
 * PublishSubject connects item creation to selection handling: the view model factory receives its
 * Observer side and readers get a hidden Observable. Repositories, link tools and the navigator
 * come from Koin, and the navigator is built with the current activity as a parameter.
 */
package com.obvador.app.platform.dagger.module.presentation.category

import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obvador.app.platform.LayoutIds
import com.obvador.app.platform.domain.repository.CatalogRepository
import com.obvador.app.platform.domain.repository.CategoryRepository
import com.obvador.app.platform.factory.presentation.category.CategoryViewModelFactory
import com.obvador.app.platform.presentation.base.adapter.FactoryAdapter
import com.obvador.app.platform.presentation.base.adapter.ItemViewHolderFactory
import com.obvador.app.platform.presentation.base.adapter.ItemViewModelFactory
import com.obvador.app.platform.presentation.base.adapter.LayoutViewHolderFactory
import com.obvador.app.platform.presentation.category.adapter.CategoryFlattener
import com.obvador.app.platform.presentation.category.adapter.DefaultCategoryFlattener
import com.obvador.app.platform.presentation.category.mapper.DomainToPresentationCategoryListMapper
import com.obvador.app.platform.presentation.category.mapper.DomainToPresentationCategoryListMapperImpl
import com.obvador.app.platform.presentation.category.mapper.DomainToPresentationCategoryMapper
import com.obvador.app.platform.presentation.category.mapper.DomainToPresentationCategoryMapperImpl
import com.obvador.app.platform.presentation.category.model.PresentationCategory
import com.obvador.app.platform.presentation.category.viewmodel.CategoryViewModel
import com.obvador.app.platform.presentation.category.viewmodel.CategoryViewModelImpl
import com.obvador.app.platform.view.category.CategoriesFragment
import com.obvador.app.platform.view.category.adapter.CategoryAdapter
import com.obvador.app.platform.view.category.viewbinder.CategoryView
import com.obvador.app.platform.view.category.viewbinder.CategoryViewBinder
import com.obvador.platform.component.links.domain.interactor.DeepLinkFromUriLink
import com.obvador.platform.component.links.domain.util.UriFixer
import com.obvador.platform.view.content.links.navigator.DeepLinkNavigator
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

/**
 * Category DI module
 */
@Module
class CategoryModule : KoinComponent {

    /**
     * Shared by every provider here for the life of this module instance; a PublishSubject does
     * not replay, so late subscribers miss earlier selections.
     */
    private val selectedCategoryPS: PublishSubject<PresentationCategory> =
        PublishSubject.create<PresentationCategory>()

    /**
     * CategoryAdapter is exposed as the generic FactoryAdapter for PresentationCategory.
     */
    @Provides
    fun bindAdapter(adapter: CategoryAdapter):
        FactoryAdapter<PresentationCategory> = adapter

    /**
     * Consumers depend on CategoryView and receive CategoryViewBinder.
     */
    @Provides
    fun bindViewBinder(viewBinder: CategoryViewBinder): CategoryView = viewBinder

    /**
     * Receives the Observer from getSelectedCategorySubject, so items made by this factory can
     * push selections into the shared subject.
     */
    @Provides
    fun provideCategoryViewModelFactory(
        selectedCategoryObserver: Observer<PresentationCategory>,
        activity: AppCompatActivity
    ): ItemViewModelFactory<PresentationCategory> {
        // A new factory per request, holding the observer and the activity.
        return CategoryViewModelFactory(selectedCategoryObserver, activity)
    }

    /**
     * Koin lookup; throws if Koin has no definition.
     */
    @Provides
    fun provideCategoryRepository(): CategoryRepository = get()

    /**
     * Consumers ask for CategoryViewModel and receive CategoryViewModelImpl.
     */
    @Provides
    fun bindViewModel(viewModel: CategoryViewModelImpl): CategoryViewModel = viewModel

    /**
     * Maps domain category lists to presentation models through the Impl.
     */
    @Provides
    fun bindCategoryMapper(
        mapper: DomainToPresentationCategoryListMapperImpl
    ): DomainToPresentationCategoryListMapper = mapper

    /**
     * Internal, so only this module's own Kotlin module can call it directly.
     */
    @Provides
    internal fun bindCategoryListMapper(
        mapper: DomainToPresentationCategoryMapperImpl
    ): DomainToPresentationCategoryMapper = mapper

    /**
     * Deep link interactor taken from Koin.
     */
    @Provides
    fun provideLinksInteractor(): DeepLinkFromUriLink = get()

    /**
     * The Koin definition must accept the activity as a parameter, or resolution fails.
     */
    @Provides
    fun provideLinkNavigator(activity: AppCompatActivity): DeepLinkNavigator = get {
        // The activity is passed to Koin on every request, so a navigator is tied to the activity
        // that asked for it.
        parametersOf(activity)
    }

    /**
     * DefaultCategoryFlattener is exposed through the CategoryFlattener interface.
     */
    @Provides
    fun bindFilterAdapter(filterAdapter: DefaultCategoryFlattener) : CategoryFlattener = filterAdapter

    /**
     * Readers of the selected category subscribe here.
     */
    @Provides
    fun observeSelectedCategory(): Observable<PresentationCategory> {
        // hide() wraps the subject so subscribers cannot cast it back and emit into it.
        return selectedCategoryPS.hide()
    }

    /**
     * The only provider that exposes the emitting side of the subject.
     */
    @Provides
    fun getSelectedCategorySubject(): Observer<PresentationCategory> {
        // Returned unwrapped so onNext reaches subscribers of observeSelectedCategory.
        return selectedCategoryPS
    }

    /**
     * The fragment itself handles swipe refresh, so pulls call back into it.
     */
    @Provides
    fun bindRefreshListener(fragment: CategoriesFragment): SwipeRefreshLayout.OnRefreshListener = fragment

    /**
     * Catalog repository from Koin, resolved per request.
     */
    @Provides
    fun provideCatalogRepository(): CatalogRepository = get()

    /**
     * Uri helper for links, taken from Koin.
     */
    @Provides
    fun provideLinksUtil(): UriFixer = get()

    /**
     * Uses LayoutIds.CATEGORY_ITEM for each row and the item view model factory bound above, which
     * carries the selection observer.
     */
    @Provides
    fun provideCategoryAdapter(
        itemViewModelFactory: ItemViewModelFactory<PresentationCategory>
    ): ItemViewHolderFactory<PresentationCategory> =
        LayoutViewHolderFactory<PresentationCategory>(
            itemViewModelFactory, LayoutIds.CATEGORY_ITEM, true
        )
}
