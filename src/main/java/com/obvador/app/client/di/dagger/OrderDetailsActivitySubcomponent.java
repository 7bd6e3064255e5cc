/*
 * Dagger subcomponent that injects an OrderDetailsActivity, with OrderDetailsModule and
 * PresentationModule added to the bindings from its parent.
 */
package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.dagger.module.presentation.PresentationModule;
import com.obvador.app.platform.presentation.order.detail.view.OrderDetailsActivity;
import com.obvador.app.platform.dagger.module.presentation.OrderDetailsModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {OrderDetailsModule.class, PresentationModule.class})
public interface OrderDetailsActivitySubcomponent extends AndroidInjector<OrderDetailsActivity> {

    // Its create call binds the given activity and returns the subcomponent.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderDetailsActivity> {
    }
}
