/*
 * Holds the price range bar's root LinearLayout and keeps whatever object is set under the
 * viewModel variable id, but binds nothing from it. It keeps no dirty state, so invalidateAll,
 * onFieldChange and executeBindings do nothing and hasPendingBindings always returns false.
 */
package com.obvador.pricerange.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.platform.presentation.product.price.viewmodel.PriceFilterBindings;
import com.obvador.pricerange.PriceRangeVariables;

/**
 * The price range bar's binding: it holds the bar's PriceFilterBindings, which PriceRangeBar drives itself.
 */
public class PriceRangeBarBindingImpl extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout mLayout;
    private PriceFilterBindings mViewModel;

    public PriceRangeBarBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one slot, which the private constructor reads as the root
        // LinearLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private PriceRangeBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots: nothing here is registered for change callbacks.
        super(bindingComponent, root, 0);
        this.mLayout = (LinearLayout) bindings[0];
        // The root's tag held the layout marker that the mapper matched; clearing it frees the
        // tag, and setRootTag then links this binding to the root view.
        this.mLayout.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The value is cast, so an object that is not a PriceFilterBindings throws
        // ClassCastException, while null is stored as is; any other id returns false and changes
        // nothing.
        if (PriceRangeVariables.viewModel == variableId) {
            this.mViewModel = (PriceFilterBindings) variable;
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
