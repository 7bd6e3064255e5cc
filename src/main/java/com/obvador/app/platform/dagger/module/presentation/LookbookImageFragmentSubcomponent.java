/*
 * Declares the Dagger subcomponent that injects LookbookImageFragment instances; its nested
 * factory creates one subcomponent for each fragment passed in.
 */
package com.obvador.app.platform.dagger.module.presentation;

import com.obvador.app.platform.view.lookbook.LookbookImageFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LookbookImageFragmentSubcomponent extends AndroidInjector<LookbookImageFragment> {

    @Subcomponent.Factory
    interface LookbookImageFragmentSubcomponentBuilder extends AndroidInjector.Factory<LookbookImageFragment> {
    }
}
