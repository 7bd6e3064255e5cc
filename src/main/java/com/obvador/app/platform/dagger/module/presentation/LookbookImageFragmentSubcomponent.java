package com.obvador.app.platform.dagger.module.presentation;

import com.obvador.app.platform.view.lookbook.LookbookImageFragment;

import dagger.android.AndroidInjector;

/**
 * Injects a LookbookImageFragment. The nested builder creates one injector for each fragment
 * instance.
 */
public interface LookbookImageFragmentSubcomponent extends AndroidInjector<LookbookImageFragment> {

    interface LookbookImageFragmentSubcomponentBuilder extends AndroidInjector.Factory<LookbookImageFragment> {
    }
}
