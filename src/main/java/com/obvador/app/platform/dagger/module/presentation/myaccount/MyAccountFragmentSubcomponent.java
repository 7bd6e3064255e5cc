package com.obvador.app.platform.dagger.module.presentation.myaccount;

import com.obvador.app.platform.presentation.myaccount.view.MyAccountFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for MyAccountFragment; the nested Builder creates one per fragment instance.
 */
public interface MyAccountFragmentSubcomponent extends AndroidInjector<MyAccountFragment> {
    interface Builder extends AndroidInjector.Factory<MyAccountFragment> { }
}
