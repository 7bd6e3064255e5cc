package com.obvador.app.platform.dagger.module.presentation.page;

import com.obvador.app.platform.view.page.fragment.PagesFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for PagesFragment; the nested Builder creates one per fragment instance.
 */
public interface PagesFragmentSubcomponent extends AndroidInjector<PagesFragment> {
    interface Builder extends AndroidInjector.Factory<PagesFragment> {}
}
