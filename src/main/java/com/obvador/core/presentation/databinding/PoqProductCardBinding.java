/*
 * Keeps a product card's name, brand and price views in step with a ProductCardViewModel's three
 * LiveData. setVariable stores the view model and requests a rebind. executeBindings reads the
 * current values, registers each LiveData in its slot so that later changes come back through
 * onFieldChange, and writes the views. One dirty flag stands for all pending work, so every rebind
 * rewrites all three views.
 */
package com.obvador.core.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.obvador.core.presentation.BR;
import com.obvador.core.presentation.R;
import com.obvador.app.platform.domain.models.Price;
import com.obvador.core.ui.view.price.PriceView;
import com.obvador.core.ui.view.price.PriceViewKt;
import com.obvador.platform.uicomponents.productcard.viewmodel.ProductCardViewModel;

/**
 * Binding of the product card layouts (poq_product_card_vertical, poq_product_card_horizontal):
 * the card's name, brand and price from its view model's LiveData, rebound on each change.
 */
public class PoqProductCardBinding extends ViewDataBinding {

    /** Set when a variable or a LiveData it reads changes, until the next bind. */
    private boolean dirty;

    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView brandView;
    /**
     * Nullable because findViewById returns null when the inflated layout has no
     * product_card_price view; executeBindings then skips the price.
     */
    @Nullable
    public final PriceView priceView;

    @Nullable
    private ProductCardViewModel viewModel;

    public PoqProductCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three LiveData slots: name, brand and price.
        super(bindingComponent, root, 3);
        nameView = root.findViewById(R.id.product_card_name);
        brandView = root.findViewById(R.id.product_card_brand);
        priceView = root.findViewById(R.id.product_card_price);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != BR.viewModel) {
            return false;
        }
        // The cast throws ClassCastException for any other type; null is accepted and clears the
        // card on the next bind.
        viewModel = (ProductCardViewModel) variable;
        dirty = true;
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value LiveData notifications, sent with BR._all, count; returning true lets
        // the base class request the rebind.
        if (fieldId != BR._all) {
            return false;
        }
        dirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        final ProductCardViewModel model = viewModel;
        final LiveData<String> name = model == null ? null : model.getName();
        final LiveData<String> brand = model == null ? null : model.getBrand();
        updateLiveDataRegistration(0, name);
        updateLiveDataRegistration(1, brand);
        nameView.setText(name == null ? null : name.getValue());
        brandView.setText(brand == null ? null : brand.getValue());
        final LiveData<Price> price = model == null ? null : model.getPrice();
        // The price LiveData is registered even when there is no price view, so its changes still
        // trigger a rebind.
        updateLiveDataRegistration(2, price);
        if (priceView != null) {
            final Price value = price == null ? null : price.getValue();
            // A missing price hides the view, for example when the view model's price holds null;
            // setUpPricing still receives the null.
            priceView.setVisibility(value == null ? View.GONE : View.VISIBLE);
            PriceViewKt.setUpPricing(priceView, value);
        }
    }
}
