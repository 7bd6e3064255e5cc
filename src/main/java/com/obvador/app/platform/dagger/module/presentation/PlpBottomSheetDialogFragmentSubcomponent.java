/*
 * Declares the Dagger subcomponent that injects PlpBottomSheetDialogFragment instances. It adds
 * FavouriteViewModule's bindings to those it inherits from its parent, and the nested factory
 * builds it from the fragment.
 */
package com.obvador.app.platform.dagger.module.presentation;

import com.obvador.app.platform.dagger.module.favouriteview.FavouriteViewModule;
import com.obvador.app.platform.view.stories.PlpBottomSheetDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {FavouriteViewModule.class})
public interface PlpBottomSheetDialogFragmentSubcomponent extends AndroidInjector<PlpBottomSheetDialogFragment> {

    @Subcomponent.Factory
    interface PlpBottomSheetDialogFragmentSubcomponentBuilder extends AndroidInjector.Factory<PlpBottomSheetDialogFragment> {
    }
}
