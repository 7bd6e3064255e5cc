/*
 * Creates the refresh listener in two steps: get takes the CategoriesFragment from its provider,
 * then provideRefreshListener passes it to CategoryModule.bindRefreshListener and returns what the
 * module gives back. Nothing is stored beyond the module and the provider, so each get call
 * repeats both steps.
 */
package com.obvador.app.platform.dagger.module.presentation.category;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvador.app.platform.view.category.CategoriesFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a SwipeRefreshLayout.OnRefreshListener by passing the fragment to CategoryModule.bindRefreshListener.
 */
public final class CategoryRefreshListenerFactory implements Factory<SwipeRefreshLayout.OnRefreshListener> {
    private final CategoryModule module;
    private final Provider<CategoriesFragment> fragmentProvider;

    public CategoryRefreshListenerFactory(CategoryModule module, Provider<CategoriesFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static CategoryRefreshListenerFactory create(CategoryModule module,
            Provider<CategoriesFragment> fragmentProvider) {
        return new CategoryRefreshListenerFactory(module, fragmentProvider);
    }

    public static SwipeRefreshLayout.OnRefreshListener provideRefreshListener(CategoryModule module,
            CategoriesFragment fragment) {
        // If bindRefreshListener returns null, checkNotNullFromProvides throws a
        // NullPointerException instead of handing null to the caller.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.bindRefreshListener(fragment));
    }

    @Override
    public SwipeRefreshLayout.OnRefreshListener get() {
        return provideRefreshListener(module, fragmentProvider.get());
    }
}
