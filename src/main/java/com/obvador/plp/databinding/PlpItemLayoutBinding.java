/*
 * Binds one row of the legacy product list to a PlpViewModel. The constructor finds the row's
 * views through sViewsWithIds and marks everything dirty. setViewModel and changes to any of the
 * six observables the view model exposes then set dirty bits and request a rebind, and
 * executeBindings registers those observables and copies their values into the views. The price
 * view model and the row's click listener are set again only when the view model variable itself
 * changes.
 */
package com.obvador.plp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.platform.presentation.product.plp.model.ColorSwatchesSelection;
import com.obvador.app.platform.presentation.product.plp.viewmodel.PlpViewModel;
import com.obvador.app.platform.view.common.ProgressImageView;
import com.obvador.app.platform.view.product.plp.PlpColorsView;
import com.obvador.core.presentation.viewmodel.price.PriceViewModel;
import com.obvador.core.ui.view.price.PoqPriceView;
import com.obvador.plp.PlpConstants;
import com.obvador.plp.R;

/**
 * Binds one product of the legacy product list (layout plp_item_layout) to its {@link PlpViewModel}: the
 * image, colour swatches, brand, title and price, and a tap that opens the product.
 */
public class PlpItemLayoutBinding extends ViewDataBinding {

    /**
     * Maps each child view id to its slot in the bindings array; slot 0 is the root, which needs
     * no id here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.productImage, 1);
        sViewsWithIds.put(R.id.colorsView, 2);
        sViewsWithIds.put(R.id.bodyBrandTextView, 3);
        sViewsWithIds.put(R.id.bodyTitleTextView, 4);
        sViewsWithIds.put(R.id.bodyPriceView, 5);
    }

    /** Dirty flag of the observable fields. */
    private static final long FIELDS = 1L;
    /** Dirty flag of the view model variable. */
    private static final long VIEW_MODEL = 2L;

    @NonNull
    private final LinearLayout itemRoot;
    @NonNull
    public final ProgressImageView productImage;
    @NonNull
    public final PlpColorsView colorsView;
    @NonNull
    public final TextView brandTextView;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final PoqPriceView priceView;
    @Nullable
    private PlpViewModel mViewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the two known
     * flags.
     */
    private long mDirtyFlags = -1L;

    public PlpItemLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills 6 slots: the root and the five ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PlpItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local observable field ids, matching the six updateRegistration calls in
        // executeBindings.
        super(bindingComponent, root, 6);
        this.itemRoot = (LinearLayout) bindings[0];
        // The root's layout tag is cleared after the mapper has checked it, and setRootTag then
        // stores this binding on the root.
        this.itemRoot.setTag(null);
        this.productImage = (ProgressImageView) bindings[1];
        this.colorsView = (PlpColorsView) bindings[2];
        this.brandTextView = (TextView) bindings[3];
        this.titleTextView = (TextView) bindings[4];
        this.priceView = (PoqPriceView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = FIELDS | VIEW_MODEL;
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
        // Only the shared viewModel binding id is accepted; any other id returns false.
        if (PlpConstants.viewModel == variableId) {
            setViewModel((PlpViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable PlpViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= VIEW_MODEL;
        }
        notifyPropertyChanged(PlpConstants.viewModel);
        super.requestRebind();
    }

    @Nullable
    public PlpViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * A change in any registered observable marks FIELDS, and returning true tells the library to
     * schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= FIELDS;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags under the lock, so a change that arrives during binding marks
        // fresh flags and is bound on the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlpViewModel viewModel = mViewModel;
        // With no view model nothing is bound, and the flags just cleared stay clear until
        // setViewModel marks them again.
        if (viewModel == null) {
            return;
        }
        // Registers each observable under its local id, 0 to 5, replacing whatever an earlier view
        // model had registered in that slot.
        updateRegistration(0, viewModel.getTitle());
        updateRegistration(1, viewModel.getPrice());
        updateRegistration(2, viewModel.getColorName());
        updateRegistration(3, viewModel.getSwatchesSelection());
        updateRegistration(4, viewModel.getSwatchesVisible());
        updateRegistration(5, viewModel.getMoreVisible());
        if ((dirtyFlags & VIEW_MODEL) != 0) {
            priceView.setViewModel((PriceViewModel) viewModel.getPriceViewModel());
            // The listener captures this view model, which is why it is set again whenever
            // VIEW_MODEL is dirty.
            itemRoot.setOnClickListener(view -> viewModel.openSelected());
        }
        titleTextView.setText(viewModel.getTitle().get());
        brandTextView.setText(viewModel.getPrice().get());
        productImage.setImage(viewModel.getColorName().get());
        ColorSwatchesSelection selection = viewModel.getSwatchesSelection().get();
        // A null selection leaves the swatches view as it was.
        if (selection != null) {
            colorsView.setColorSwatchesSelection(selection);
        }
        colorsView.setHasColorSwatches(viewModel.getSwatchesVisible().get());
        colorsView.setHasMoreColors(viewModel.getMoreVisible().get());
        colorsView.setHasMoreThanMaxNumberOfColors(viewModel.getMoreVisible().get());
    }
}
