/*
 * Base for a splash screen binding that has no bound views of its own, only two variables: a
 * SplashViewModel in mViewModel and a MessageBinding in mSystemViewModel. Subclasses supply both
 * setters; SplashScreenBinding stores each value and schedules a rebind.
 */
package com.obvador.app.platform.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SplashScreenBaseBinding extends ViewDataBinding {

    // variables
    protected com.obvador.app.platform.presentation.splash.viewModel.SplashViewModel mViewModel;
    protected com.obvador.app.platform.presentation.system.MessageBinding mSystemViewModel;

    protected SplashScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(com.obvador.app.platform.presentation.splash.viewModel.SplashViewModel ViewModel);

    public abstract void setSystemViewModel(com.obvador.app.platform.presentation.system.MessageBinding SystemViewModel);

}
