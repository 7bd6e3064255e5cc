/*
 * Sets the navigator, the view binder (through injectPresenter) and the view model fields of a
 * HomeFragment, with one static method each. Every method assigns its argument directly, so the
 * calls may come in any order and each overwrites any earlier value.
 */
package com.obvador.app.platform.presentation.main.view;

import com.obvador.app.platform.navigation.AppNavigator;
import com.obvador.app.platform.presentation.main.viewmodel.MainViewModel;

public final class HomeFragmentMembersInjector {

    public static void injectNavigator(
            HomeFragment instance,
            AppNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectPresenter(
            HomeFragment instance,
            HomeView viewBinder) {
        instance.viewBinder = viewBinder;
    }

    public static void injectViewModel(
            HomeFragment instance,
            MainViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
