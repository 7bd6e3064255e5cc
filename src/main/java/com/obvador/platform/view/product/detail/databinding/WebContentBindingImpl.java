/*
 * Binding for the single-WebView layout with no variables and no observed data. invalidateAll sets
 * the 0x1 bit and requests a rebind, and executeBindings only clears it.
 */
package com.obvador.platform.view.product.detail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WebContentBindingImpl extends WebContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
     private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public WebContentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
         // One slot is mapped, and the root itself is the WebView.
         this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
     }
@SuppressWarnings("unchecked")
     private WebContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
         super(bindingComponent, root, 0
         , (WebView) bindings[0]
         );
         this.mWebView.setTag(null);
         setRootTag(root);
         // invalidate target instances
         invalidateAll();
     }

     @Override
     public void invalidateAll() {
         synchronized(this) {
                 // 0x1 is the only pending bit this binding uses.
                 mDirtyFlags = 0x1L;
         }
         requestRebind();
     }

     @Override
     public boolean hasPendingBindings() {
         synchronized(this) {
             if (mDirtyFlags != 0) {
                 return true;
             }
         }
         return false;
     }

     @Override
     public boolean setVariable(int variableId, Object variable) {
         boolean variableSet = true;
             return variableSet;
     }

     @Override
     protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
         return false;
     }

     @Override
     protected void executeBindings() {
         synchronized(this) {
             // No expression is evaluated, so a pass just resets the flags and hasPendingBindings
             // becomes false.
             mDirtyFlags = 0;
         }
    }
}
