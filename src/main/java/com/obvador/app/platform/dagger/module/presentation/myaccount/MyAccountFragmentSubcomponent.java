/*
 * Declares the injector for MyAccountFragment and its factory. Unlike the other fragment
 * subcomponents here, it installs no modules of its own.
 */
package com.obvador.app.platform.dagger.module.presentation.myaccount;

import com.obvador.app.platform.presentation.myaccount.view.MyAccountFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MyAccountFragmentSubcomponent extends AndroidInjector<MyAccountFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<MyAccountFragment> { }
}
