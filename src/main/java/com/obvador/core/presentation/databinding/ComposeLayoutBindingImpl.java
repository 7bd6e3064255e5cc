/*
 * Concrete binding for the one-ComposeView layout, built the same way as the frame binding.
 * mapBindings finds the ComposeView, the private constructor stores it and tags the root, and
 * invalidateAll schedules a first pass. With no variables and zero observed fields,
 * executeBindings only clears the dirty bit that hasPendingBindings reports.
 */
package com.obvador.core.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ComposeLayoutBindingImpl extends ComposeLayoutBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // Dirty Notifiers
  private long dirtyFlags = -1L;

  public ComposeLayoutBindingImpl(final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // mapBindings scans the root for one tagged view, and the result's slot 0 is cast to
    // ComposeView below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ComposeLayoutBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 0, (ComposeView) bindings[0]
       );
    this.composeView.setTag(null);
    setRootTag(root);
    // Invalidating here sets the dirty bit, so the first rebind pass runs before the view is
    // considered bound.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning rather than OR-ing is enough because 0x1 is the only bit ever used.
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
      // No ids are recognised, yet true is returned for any id.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing here is all a pass does; afterwards hasPendingBindings returns false until the
      // next invalidation.
      dirtyFlags = 0;
    }
  }
}
