/*
 * Declares the injector for PagesFragment, with PageModule installed, and the factory that creates
 * it from a fragment instance. PageFactoryFactory draws on that module.
 */
package com.obvador.app.platform.dagger.module.presentation.page;

import com.obvador.app.platform.view.page.fragment.PagesFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {PageModule.class})
public interface PagesFragmentSubcomponent extends AndroidInjector<PagesFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<PagesFragment> {}
}
