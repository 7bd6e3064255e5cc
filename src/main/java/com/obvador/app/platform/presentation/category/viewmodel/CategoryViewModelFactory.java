/*
 * Builds CategoryViewModelImpl instances for Dagger from ten providers, one for each constructor
 * argument. The constructor and create only store the providers. get pulls one value from every
 * provider and passes them to newInstance in the constructor's order, and newInstance calls the
 * constructor. Because the providers are stored and not called, no dependency is resolved until
 * get runs.
 */
package com.obvador.app.platform.presentation.category.viewmodel;

import com.obvador.app.platform.domain.repository.CatalogRepository;
import com.obvador.app.platform.domain.repository.CategoryRepository;
import com.obvador.app.platform.navigation.AppNavigator;
import com.obvador.app.platform.presentation.category.mapper.DomainToPresentationCategoryListMapper;
import com.obvador.app.platform.presentation.category.model.PresentationCategory;
import com.obvador.app.platform.presentation.system.DialogMessageFactory;
import com.obvador.platform.component.links.domain.interactor.DeepLinkFromUriLink;
import com.obvador.platform.component.links.domain.util.UriFixer;
import com.obvador.platform.view.content.links.navigator.DeepLinkNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryViewModelFactory implements Factory<CategoryViewModelImpl> {
    /**
     * Supplies the CategoryRepository; kept apart from contentRepositoryProvider, which supplies a
     * CatalogRepository.
     */
    private final Provider<CategoryRepository> repositoryProvider;

    private final Provider<DialogMessageFactory> systemProvider;

    private final Provider<DomainToPresentationCategoryListMapper> mapperProvider;

    private final Provider<AppNavigator> navigatorProvider;

    /**
     * Supplies the Observable of PresentationCategory given to the view model; it is requested
     * again on each get.
     */
    private final Provider<io.reactivex.Observable<PresentationCategory>> modelsProvider;

    private final Provider<CatalogRepository> contentRepositoryProvider;

    private final Provider<UriFixer> linkUtilsProvider;

    private final Provider<DeepLinkNavigator> linkNavigatorProvider;

    private final Provider<DeepLinkFromUriLink> linkInteractorProvider;

    /**
     * Boxed because Provider needs a reference type. get unboxes it into newInstance's int
     * parameter, so a null from this provider throws NullPointerException.
     */
    private final Provider<Integer> categoryIdProvider;

    /**
     * Stores each provider without calling it.
     */
    public CategoryViewModelFactory(Provider<CategoryRepository> repositoryProvider,
            Provider<DialogMessageFactory> systemProvider,
            Provider<DomainToPresentationCategoryListMapper> mapperProvider,
            Provider<AppNavigator> navigatorProvider,
            Provider<io.reactivex.Observable<PresentationCategory>> modelsProvider,
            Provider<CatalogRepository> contentRepositoryProvider,
            Provider<UriFixer> linkUtilsProvider,
            Provider<DeepLinkNavigator> linkNavigatorProvider,
            Provider<DeepLinkFromUriLink> linkInteractorProvider,
            Provider<Integer> categoryIdProvider) {
        this.repositoryProvider = repositoryProvider;
        this.systemProvider = systemProvider;
        this.mapperProvider = mapperProvider;
        this.navigatorProvider = navigatorProvider;
        this.modelsProvider = modelsProvider;
        this.contentRepositoryProvider = contentRepositoryProvider;
        this.linkUtilsProvider = linkUtilsProvider;
        this.linkNavigatorProvider = linkNavigatorProvider;
        this.linkInteractorProvider = linkInteractorProvider;
        this.categoryIdProvider = categoryIdProvider;
    }

    /**
     * Static entry point that only forwards to the constructor. Every provider has a distinct type
     * argument, so passing them in the wrong order fails to compile.
     */
    public static CategoryViewModelFactory create(Provider<CategoryRepository> repositoryProvider,
                                                  Provider<DialogMessageFactory> systemProvider,
                                                  Provider<DomainToPresentationCategoryListMapper> mapperProvider,
                                                  Provider<AppNavigator> navigatorProvider,
                                                  Provider<io.reactivex.Observable<PresentationCategory>> modelsProvider, Provider<CatalogRepository> contentRepositoryProvider, Provider<UriFixer> linkUtilsProvider, Provider<DeepLinkNavigator> linkNavigatorProvider, Provider<DeepLinkFromUriLink> linkInteractorProvider, Provider<Integer> categoryIdProvider) {
        return new CategoryViewModelFactory(repositoryProvider, systemProvider, mapperProvider, navigatorProvider, modelsProvider, contentRepositoryProvider, linkUtilsProvider, linkNavigatorProvider, linkInteractorProvider, categoryIdProvider);
    }

    /**
     * Builds the view model from values that are already resolved, with no providers involved;
     * categoryId is taken as a primitive int.
     */
    public static CategoryViewModelImpl newInstance(CategoryRepository repository, DialogMessageFactory system, DomainToPresentationCategoryListMapper mapper, AppNavigator navigator, io.reactivex.Observable<PresentationCategory> models, CatalogRepository contentRepository, UriFixer linkUtils, DeepLinkNavigator linkNavigator, DeepLinkFromUriLink linkInteractor, int categoryId) {
        return new CategoryViewModelImpl(repository, system, mapper, navigator, models, contentRepository, linkUtils, linkNavigator, linkInteractor, categoryId);
    }

    @Override
    public CategoryViewModelImpl get() {
        // Every call creates a new CategoryViewModelImpl. Whether its dependencies are shared with
        // other instances depends only on what each provider returns.
        return newInstance(repositoryProvider.get(), systemProvider.get(), mapperProvider.get(), navigatorProvider.get(), modelsProvider.get(), contentRepositoryProvider.get(), linkUtilsProvider.get(), linkNavigatorProvider.get(), linkInteractorProvider.get(), categoryIdProvider.get());
    }
}
