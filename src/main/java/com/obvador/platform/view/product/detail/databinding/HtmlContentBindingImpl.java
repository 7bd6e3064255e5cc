/*
 * Binds an HtmlContentHolder variable to a layout made of a single WebView. Nothing is observed
 * and executeBindings reads no data, so the binding only tracks whether a pass is pending through
 * the 0x2 invalidation bit.
 */
package com.obvador.platform.view.product.detail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvador.platform.view.htmlcontent.viewmodel.HtmlContentHolder;
import com.obvador.platform.view.product.detail.BR;

public class HtmlContentBindingImpl extends HtmlContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
     private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // No views are looked up by id, because the root is itself the one bound view.
        sViewsWithIds = null;
    }

    public HtmlContentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
         this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
     }
@SuppressWarnings("unchecked")
     private HtmlContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
         // Zero local fields, because no observable value is registered.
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
                 // 0x2 is the only bit this binding ever sets, and the next executeBindings clears
                 // it.
                 mDirtyFlags = 0x2L;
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
             if (BR.viewModel == variableId) {
                 setViewModel((HtmlContentHolder) variable);
         }
         else {
             variableSet = false;
         }
         return variableSet;
     }

     public void setViewModel(@Nullable HtmlContentHolder ViewModel) {
         // Stores the holder only. No dirty bit or rebind follows, and executeBindings reads
         // nothing from it.
         this.mViewModel = ViewModel;
     }

     @Override
     protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
         return false;
     }

     @Override
     protected void executeBindings() {
         // The pass just clears the pending flags, so hasPendingBindings turns false after the
         // first rebind.
         synchronized(this) {
             mDirtyFlags = 0;
         }
    }
}
