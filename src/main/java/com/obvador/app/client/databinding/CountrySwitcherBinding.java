/*
 * Abstract view binding for a country switcher layout. It holds a list, an error screen and an
 * update screen as final views that a subclass constructor passes in. It also holds the view model
 * that a subclass binds through setViewModel.
 */
package com.obvador.app.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvador.app.client.view.countryswitcher.viewmodel.CountrySwitcherViewModel;
import com.obvador.core.ui.view.screen.ErrorScreen;
import com.obvador.core.ui.view.screen.UpdateScreen;

public abstract class CountrySwitcherBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ErrorScreen errorScreen;

  @NonNull
  public final UpdateScreen updateScreen;

  /**
   * setViewModel in a subclass stores the model here, and executeBindings reads it when bindings
   * run; it stays null until a model is set.
   */
  protected CountrySwitcherViewModel countrySwitcherViewModel;

  protected CountrySwitcherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ErrorScreen errorScreen, UpdateScreen updateScreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.errorScreen = errorScreen;
    this.updateScreen = updateScreen;
  }

  public abstract void setViewModel(CountrySwitcherViewModel viewModel);


}
