/*
 * Dagger subcomponent that injects a BottomNavigationActivity, drawing on BottomNavigationModule,
 * PresentationModule and the same-package FragmentBindingModule along with inherited bindings.
 */
package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.dagger.module.presentation.PresentationModule;
import com.obvador.app.platform.presentation.main.view.BottomNavigationActivity;
import com.obvador.app.client.di.dagger.modules.BottomNavigationModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {BottomNavigationModule.class, PresentationModule.class, FragmentBindingModule.class})
public interface BottomNavigationActivitySubcomponent extends AndroidInjector<BottomNavigationActivity> {

    // Its create call binds the given activity and returns the subcomponent.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BottomNavigationActivity> {
    }
}
