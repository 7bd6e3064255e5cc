/*
 * Abstract binding for a country switcher screen with a list and an update screen as final views.
 * It holds two variables that subclasses set: a country switcher view model from the platform
 * presentation package and a MessageBinding stored as systemViewModel.
 */
package com.obvador.app.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvador.app.platform.presentation.countrySwitcher.viewModel.CountrySwitcherViewModel;
import com.obvador.app.platform.presentation.system.MessageBinding;
import com.obvador.core.ui.view.screen.UpdateScreen;

public abstract class CountrySwitcherScreenBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UpdateScreen updateScreen;

  protected CountrySwitcherViewModel countrySwitcherViewModel;
  /**
   * Both variables are protected fields, left for the subclass setters to assign and for binding
   * code to read.
   */
  protected MessageBinding systemViewModel;

  protected CountrySwitcherScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, UpdateScreen updateScreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.updateScreen = updateScreen;
  }

  public abstract void setSystemViewModel(MessageBinding systemViewModel);

  public abstract void setCountrySwitcherViewModel(CountrySwitcherViewModel countrySwitcherViewModel);

}
