/*
 * Adds the PlpBottomSheetDialogFragment subcomponent's builder to Dagger's class-keyed map of
 * AndroidInjector factories, where Dagger Android finds it when that fragment is injected.
 */
package com.obvador.app.client.di.dagger

import com.obvador.app.platform.dagger.module.presentation.PlpBottomSheetDialogFragmentSubcomponent
import com.obvador.app.platform.view.stories.PlpBottomSheetDialogFragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Binds the injector of the Fragment that StoriesActivity hosts.
 */
@Module(subcomponents = [PlpBottomSheetDialogFragmentSubcomponent::class])
abstract class StoriesFragmentBindingModule {

    /**
     * Listing the subcomponent on the module lets its builder be bound here, and a second entry
     * under the same ClassKey fails the Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(PlpBottomSheetDialogFragment::class)
    abstract fun bindPlpBottomSheetDialogFragment(
        factory: PlpBottomSheetDialogFragmentSubcomponent.PlpBottomSheetDialogFragmentSubcomponentBuilder
    ): AndroidInjector.Factory<*>
}
