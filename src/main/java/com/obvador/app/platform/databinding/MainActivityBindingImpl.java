/*
 * Implements the main activity binding for a layout whose views are only looked up, never bound to
 * data. The static id map lets mapBindings put the toolbar, content frame, bottom navigation and
 * fragment container in slots 1 to 4, with the root in slot 0. Dirty bits exist only to fit the
 * rebind cycle: invalidateAll sets one, and executeBindings just clears it, so a rebind changes no
 * view.
 */
package com.obvador.app.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.platform.BindingIds;
import com.obvador.app.platform.ViewIds;
import com.obvador.app.platform.presentation.main.view.PoqBottomNavigationView;
import com.obvador.app.platform.presentation.main.viewmodel.BottomNavigationViewModel;

public class MainActivityBindingImpl extends MainActivityBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by view id rather than by binding tag, and each id maps to its
        // slot number in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 1);
        sViewsWithIds.put(ViewIds.contentFrame, 2);
        sViewsWithIds.put(ViewIds.bottomNavigationView, 3);
        sViewsWithIds.put(ViewIds.fragmentContainer, 4);
    }

    @NonNull
    private final FrameLayout rootLayout;
    private long mDirtyFlags = -1L;
    public MainActivityBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four ids listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainActivityBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Zero local observable fields, which fits onFieldChange never marking anything.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (PoqBottomNavigationView) bindings[3]
                , (FrameLayout) bindings[4]
                , (Toolbar) bindings[1]
        );

        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Since setViewModel never sets bits, this is non-zero only between invalidateAll and
            // the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit this class ever sets.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((BottomNavigationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the view model without setting dirty bits. executeBindings never reads it, so setting it changes no
     * view.
     */
    public void setViewModel(@Nullable BottomNavigationViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are ever registered, so no field change can arrive that needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
