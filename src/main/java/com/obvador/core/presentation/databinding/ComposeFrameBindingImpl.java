/*
 * Concrete binding for the one-ComposeView frame layout. The public constructor maps the root's
 * tagged views into an array, and the private constructor takes element 0 as the ComposeView, tags
 * the root and invalidates. No variables or observed fields exist, so the single dirty bit only
 * records whether executeBindings has run since the last invalidation.
 */
package com.obvador.core.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ComposeFrameBindingImpl extends ComposeFrameBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // Dirty Notifiers
  private long dirtyFlags = -1L;

  public ComposeFrameBindingImpl(final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // One view slot is requested, and with no includes and no id table, index 0 is the
    // ComposeView.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ComposeFrameBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 0, (ComposeView) bindings[0]
       );
    // The view's tag is cleared after mapping, and the root is tagged with this binding instance.
    this.composeView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only flag in use. Any nonzero value makes hasPendingBindings return true
      // until executeBindings zeroes it.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // The layout declares no variables, so every id returns true and nothing is stored.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The bit is cleared under the same lock that invalidateAll uses, so a concurrent
      // invalidation is never lost.
      dirtyFlags = 0;
    }
  }
}
