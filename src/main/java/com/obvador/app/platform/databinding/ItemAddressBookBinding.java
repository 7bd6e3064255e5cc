/*
 * Fills a row of six text views from an AddressSummary and makes a tap on the row call its
 * openDetails. It watches no observables: the text is read once per pass, so the row changes only
 * when setViewModel or invalidateAll asks for a rebind. Dirty bit 1 means a new view model and bit
 * 2 a full rebind, and executeBindings acts when either is set.
 */
package com.obvador.app.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.platform.BindingIds;
import com.obvador.app.platform.R;
import com.obvador.app.platform.presentation.addressBook.viewModel.AddressSummary;

/**
 * Binds one row of the address book (layout item_address_book) to its {@link AddressSummary}:
 * the address lines, the default-address label, and a tap that opens the address.
 */
public class ItemAddressBookBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 6 of the mapBindings array, in the order the constructor reads them; slot 0
        // is the root row.
        sViewsWithIds.put(R.id.addressItemName, 1);
        sViewsWithIds.put(R.id.addressItemLine2, 2);
        sViewsWithIds.put(R.id.addressItemCityState, 3);
        sViewsWithIds.put(R.id.addressItemPostalCode, 4);
        sViewsWithIds.put(R.id.addressItemCountry, 5);
        sViewsWithIds.put(R.id.addressItemDefault, 6);
    }

    @NonNull
    private final LinearLayout addressItemRoot;
    @NonNull
    public final TextView addressItemName;
    @NonNull
    public final TextView addressItemLine2;
    @NonNull
    public final TextView addressItemCityState;
    @NonNull
    public final TextView addressItemPostalCode;
    @NonNull
    public final TextView addressItemCountry;
    @NonNull
    public final TextView addressItemDefault;
    @Nullable
    private AddressSummary mViewModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces the value with 2.
     */
    private long mDirtyFlags = -1L;

    public ItemAddressBookBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ItemAddressBookBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observables are registered, which is why onFieldChange returns false.
        super(bindingComponent, root, 0);
        this.addressItemRoot = (LinearLayout) bindings[0];
        this.addressItemRoot.setTag(null);
        this.addressItemName = (TextView) bindings[1];
        this.addressItemLine2 = (TextView) bindings[2];
        this.addressItemCityState = (TextView) bindings[3];
        this.addressItemPostalCode = (TextView) bindings[4];
        this.addressItemCountry = (TextView) bindings[5];
        this.addressItemDefault = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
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
        if (BindingIds.viewModel == variableId) {
            setViewModel((AddressSummary) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable AddressSummary viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 1 records a new view model; it is ORed in so that a pending full rebind (bit 2)
            // is kept.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Nullable
    public AddressSummary getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared together under the lock, so a setViewModel on
            // another thread either lands in this pass or marks the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddressSummary viewModel = mViewModel;
        // Mask 3 covers both bits, so either a new view model or invalidateAll repaints the row;
        // for example, flags of 2 after construction give 2 & 3 = 2. With a null view model
        // nothing is set, and the views keep their last text and listener.
        if ((dirtyFlags & 3L) != 0 && viewModel != null) {
            addressItemName.setText(viewModel.getName());
            addressItemLine2.setText(viewModel.getLine2());
            addressItemCityState.setText(viewModel.getCityState());
            addressItemPostalCode.setText(viewModel.getPostalCode());
            addressItemCountry.setText(viewModel.getCountryName());
            addressItemDefault.setText(viewModel.getIconResource());
            // The lambda captures this pass's local view model, so the row opens the summary it
            // shows until the next pass replaces the listener.
            addressItemRoot.setOnClickListener(view -> viewModel.openDetails());
        }
    }
}
