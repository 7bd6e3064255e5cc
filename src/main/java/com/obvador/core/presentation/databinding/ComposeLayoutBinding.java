/*
 * Base binding for a second layout with a single ComposeView. It exposes that view through a
 * public final field, filled in by the subclass constructor after the superclass is initialised.
 */
package com.obvador.core.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  protected ComposeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }
}
