/*
 * Declares the injector for CategoriesFragment, with CategoryModule's bindings installed, and the
 * factory that creates that injector from a fragment instance.
 */
package com.obvador.app.platform.dagger.module.presentation.category;

import com.obvador.app.platform.view.category.CategoriesFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {CategoryModule.class})
public interface CategoriesFragmentSubcomponent extends AndroidInjector<CategoriesFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<CategoriesFragment> {}
}
