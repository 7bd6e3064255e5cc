/*
 * Binds a registration screen that only hosts a web view layout inside a root FrameLayout. Its
 * single variable, the register view model, is stored but read by no expression. executeBindings
 * therefore does nothing beyond clearing mDirtyFlags, and no observable slots exist.
 */
package com.obvador.app.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.client.view.account.register.viewmodel.RegisterViewModelContract;
import com.obvador.app.client.view.webview.layout.ui.LiverpoolFCWebViewLayout;

public class RegisterWebViewBinding extends AccountRegisterWebViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The web view layout is found by this id and stored at index 1 of the mapped array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.store.liverpoolfc.R.id.web_view_layout, 1);
    }

    @NonNull
    private final FrameLayout webViewContainer;
    private long mDirtyFlags = -1L;

    public RegisterWebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * Only stores the reference; no dirty bit or rebind follows, because no view depends on the
     * model.
     */
    public void setViewModel(RegisterViewModelContract ViewModel) {

        this.mAccountRegisterViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits is all a pass does; it ends the pending state set at construction.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; the pass it triggers only clears it again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are declared, so there is never a slot to report.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 11 is accepted; any other id returns false.
        if (11 == variableId) {
            setViewModel((RegisterViewModelContract) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private RegisterWebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 0 and the id-mapped web view; only the root container's
        // tag is cleared.
        super(bindingComponent, root, 0
                , (LiverpoolFCWebViewLayout) bindings[1]
        );
        this.webViewContainer = (FrameLayout) bindings[0];
        this.webViewContainer.setTag(null);
        setRootTag(root);

        invalidateAll();
    }
}
