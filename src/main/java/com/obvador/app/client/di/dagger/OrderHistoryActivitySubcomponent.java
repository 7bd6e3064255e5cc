/*
 * Dagger subcomponent that injects an OrderHistoryActivity, with OrderHistoryModule and
 * PresentationModule added to the bindings from its parent.
 */
package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.dagger.module.presentation.PresentationModule;
import com.obvador.app.platform.presentation.order.history.view.OrderHistoryActivity;
import com.obvador.app.platform.dagger.module.presentation.OrderHistoryModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {OrderHistoryModule.class, PresentationModule.class})
public interface OrderHistoryActivitySubcomponent extends AndroidInjector<OrderHistoryActivity> {

    // Its create call binds the given activity and returns the subcomponent.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderHistoryActivity> {
    }
}
