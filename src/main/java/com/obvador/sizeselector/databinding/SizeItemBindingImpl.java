/*
 * Every change goes through the bits in mDirtyFlags, which are set under the object's lock and
 * then trigger a rebind. A new view model sets bit 4, a change in either observable field sets bit
 * 1 or 2 through onFieldChange, and invalidateAll sets bit 8. executeBindings takes and clears the
 * bits together, then refreshes only the views whose mask matches. Observable slot 0 holds the
 * size text field and slot 1 holds the out of stock flag.
 */
package com.obvador.sizeselector.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.platform.databinding.ViewBindingAdapters;
import com.obvador.app.platform.presentation.product.size.viewmodel.SizeViewModel;
import com.obvador.sizeselector.BR;

/**
 * Binds a size selector row to its SizeViewModel: the size's text, the out of stock label while the size is out of
 * stock, and a tap on the row, which emits the row's selection.
 */
public class SizeItemBindingImpl extends ViewDataBinding {

    @NonNull
    private final TextView sizeText;
    @NonNull
    private final TextView outOfStockText;
    @Nullable
    private SizeViewModel mViewModel;
    /** Bits: 1 the size text changed, 2 out of stock changed, 4 a new view model, 8 a full rebind. */
    private long mDirtyFlags = -1L;

    public SizeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped; the private constructor reads the two TextViews from indexes 1
        // and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private SizeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 2 observable slots, matching the two updateRegistration indexes used in executeBindings.
        super(bindingComponent, root, 2);
        this.sizeText = (TextView) bindings[1];
        this.sizeText.setTag(null);
        this.outOfStockText = (TextView) bindings[2];
        this.outOfStockText.setTag(null);
        root.setTag(null);
        // The listener reads mViewModel when the tap happens, not when the listener is created, so
        // a view model set later still gets the tap; with no view model the tap does nothing.
        root.setOnClickListener(view -> {
            SizeViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.emitSelection();
            }
        });
        setRootTag(root);
        // Sets bit 8 so the first executeBindings fills both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        // Replaces every pending bit with 8; because 8 is part of both masks 13 and 14, the next
        // pass refreshes both views.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        // A wrong type throws ClassCastException; null is accepted, and the next pass then clears
        // both views.
        mViewModel = (SizeViewModel) variable;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes (BR._all) on slots 0 and 1 count; any other field id or slot
        // is ignored by returning false.
        if (fieldId != BR._all || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            // Slot 0, the size text, sets bit 1; slot 1, the out of stock flag, sets bit 2.
            // Returning true lets the base class schedule the rebind.
            mDirtyFlags |= localFieldId == 0 ? 1L : 2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under one lock means a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SizeViewModel viewModel = mViewModel;
        // 13 is 1|4|8: a text change, a new view model or a full rebind. Example: a change to
        // outOfStock alone gives 2, and 2 & 13 is 0, so the text is not touched.
        if ((dirtyFlags & 13L) != 0) {
            ObservableField<String> text = viewModel != null ? viewModel.getSizeText() : null;
            // Moves slot 0's listener to the current field; passing null drops the listener on the
            // old field.
            updateRegistration(0, text);
            sizeText.setText(text != null ? text.get() : null);
        }
        // 14 is 2|4|8; a text-only change, which gives 1, skips this block because 1 & 14 is 0.
        if ((dirtyFlags & 14L) != 0) {
            ObservableBoolean outOfStock = viewModel != null ? viewModel.getOutOfStock() : null;
            updateRegistration(1, outOfStock);
            // The label is hidden when the view model or its field is null, and shown only when
            // the flag reads true.
            ViewBindingAdapters.setVisible(outOfStockText, outOfStock != null && outOfStock.get());
        }
    }
}
