/*
 * Drives the price block either from the compose view or, when the useViewModel variable is true,
 * from two text views filled with a PriceView2's price and special price. Setting either variable,
 * or a change in any of the four LiveData registered in executeBindings, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then clears the flags and recomputes everything, without
 * checking which bit was set. Prices are formatted through two string resources.
 */
package com.obvador.core.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.obvador.core.presentation.BR;
import com.obvador.core.presentation.R;
import com.obvador.core.presentation.viewmodel.price.PriceView2;
import com.obvador.platform.core.ui.PriceTextView;

/**
 * Binding of view_poq_price. The compose view shows the pricing that PoqPriceView sets up; with showFlag the view
 * model's price shows in the first price text view and its special price, when there is one, in the second.
 * Local fields: 0 price, 1 special price, 2 currency sign, 3 has special price; 0x10 a new view model, 0x20 a new
 * flag, 0x40 a full rebind.
 */
public class PriceDetailsBindingImpl extends PriceDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts all-ones so the binding is pending until its first bind.
     */
    private long mDirtyFlags = -1L;

    public PriceDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven binding slots; the views passed to the superclass come from indexes 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private PriceDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one for each LiveData slot registered in executeBindings.
        super(bindingComponent, root, 4
            , (ComposeView) bindings[1]
            , (PriceTextView) bindings[2]
            , (PriceTextView) bindings[3]
            , (PriceTextView) bindings[4]
            , (PriceTextView) bindings[5]
            , (PriceTextView) bindings[6]
            , (PriceTextView) bindings[7]
            , (PriceTextView) bindings[8]
            , (PriceTextView) bindings[9]
            , (PriceTextView) bindings[10]
        );
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: a full rebind replaces any partial flags.
            mDirtyFlags = 0x40L;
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
        if (BR.viewModel == variableId) {
            this.priceViewModel = (PriceView2) variable;
            markDirty(0x10L);
        } else if (BR.useViewModel == variableId) {
            // A null flag is accepted and later unboxes to false, which selects the compose view.
            this.showFlag = (Boolean) variable;
            markDirty(0x20L);
        } else {
            return false;
        }
        return true;
    }

    private void markDirty(long flag) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Local fields 0 to 3 set bits 0x1 to 0x8, below the variable and full-rebind bits.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        PriceView2 viewModel = priceViewModel;
        // safeUnbox turns a null Boolean into false.
        boolean useViewModel = ViewDataBinding.safeUnbox(showFlag);
        LiveData<Float> price = viewModel != null ? viewModel.getPrice() : null;
        LiveData<Float> specialPrice = viewModel != null ? viewModel.getSpecialPrice() : null;
        LiveData<String> currencySign = viewModel != null ? viewModel.getCurrencySign() : null;
        LiveData<Boolean> hasSpecialPrice = viewModel != null ? viewModel.getHasSpecialPrice() : null;
        updateLiveDataRegistration(0, price);
        updateLiveDataRegistration(1, specialPrice);
        updateLiveDataRegistration(2, currencySign);
        updateLiveDataRegistration(3, hasSpecialPrice);
        String sign = currencySign != null && currencySign.getValue() != null ? currencySign.getValue() : "";
        // The special price shows only in view model mode and when hasSpecialPrice holds true; for
        // example, hasSpecialPrice true with the flag false gives special false, so the second
        // view is hidden and its text cleared.
        boolean special = useViewModel && ViewDataBinding.safeUnbox(hasSpecialPrice != null ? hasSpecialPrice.getValue() : null);

        composeView.setVisibility(useViewModel ? View.GONE : View.VISIBLE);
        firstPriceTextView.setVisibility(useViewModel ? View.VISIBLE : View.GONE);
        secondPriceTextView.setVisibility(special ? View.VISIBLE : View.GONE);
        // The first view's text is set even while the flag hides it.
        TextViewBindingAdapter.setText(firstPriceTextView, format(sign, price));
        TextViewBindingAdapter.setText(secondPriceTextView, special ? format(sign, specialPrice) : null);
    }

    /**
     * Returns null when there is no LiveData or no value; otherwise product_price_format is
     * applied to the value, and its result is placed with the sign into
     * product_price_with_currency_format. With no currency sign, the empty string is passed.
     */
    private String format(String sign, @Nullable LiveData<Float> amount) {
        Float value = amount != null ? amount.getValue() : null;
        if (value == null) {
            return null;
        }
        return getRoot().getResources().getString(R.string.product_price_with_currency_format, sign,
            getRoot().getResources().getString(R.string.product_price_format, value));
    }
}
