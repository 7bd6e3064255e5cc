/*
 * Binds a product card layout to a ProductCardViewModel, pushing nine LiveData values into text,
 * visibility, background-colour and pricing adapters. The nine are low stock, out of stock, badge
 * background, badge text, brand, subtitle, price, name and price visibility. Each LiveData owns a
 * registration slot k from 0 to 8 and a dirty bit 1<<k; a change reaches onFieldChange with that
 * slot, and its handler sets the matching bit. Bit 0x200 marks a new view model and 0x400 a full
 * invalidation, so each block mask is its own bit plus 0x600. executeBindings reads only the
 * LiveData whose bits are set, then writes only the matching views.
 */
package com.obvador.app.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.obvador.app.client.productcard.viewmodel.ProductCardViewModelKt;
import com.obvador.app.platform.databinding.ViewBindingAdapters;
import com.obvador.app.platform.domain.models.Price;
import com.obvador.core.ui.view.price.PoqPriceView;
import com.obvador.core.ui.view.price.PriceViewKt;
import com.obvador.platform.uicomponents.productcard.viewmodel.ProductCardViewModel;

public class ProductCardItemBinding extends ProductCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x400.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 10 to 16 are views found by id only, while indices 0 to 9 come from binding
        // tags. The 17 passed to mapBindings covers both ranges.
        sViewsWithIds.put(com.store.liverpoolfc.R.id.product_card_image, 10);
        sViewsWithIds.put(com.store.liverpoolfc.R.id.top_end_container, 11);
        sViewsWithIds.put(com.store.liverpoolfc.R.id.image_bottom_start_container, 12);
        sViewsWithIds.put(com.store.liverpoolfc.R.id.below_title_container, 13);
        sViewsWithIds.put(com.store.liverpoolfc.R.id.center_container, 14);
        sViewsWithIds.put(com.store.liverpoolfc.R.id.bottom_container, 15);
        sViewsWithIds.put(com.store.liverpoolfc.R.id.under_container, 16);
    }

    public ProductCardItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    /**
     * All handlers share one shape: any field id other than 0 is ignored, otherwise one bit is set
     * and true schedules a rebind. onFieldChange, not the handler name, fixes which slot a handler
     * serves: this one serves slot 2, the badge background, so bit 4 reruns the 0x604 block.
     */
    private boolean onChangeViewModelSubtitle(LiveData<String> aLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Serves slot 4, the badge text, so bit 16 reruns the 0x610 block.
     */
    private boolean onChangeViewModelPrice(LiveData<String> aLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        return true;
    }

    /**
     * Serves slot 3, the brand, so bit 8 reruns the 0x608 block.
     */
    private boolean onChangeViewModelBadge(LiveData<String> aLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * Serves slot 0, low stock, so bit 1 reruns the 0x601 block.
     */
    private boolean onChangeViewModelAvailable(LiveData<Boolean> aLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Serves slot 1, out of stock, so bit 2 reruns the 0x602 block.
     */
    private boolean onChangeViewModelFavorite(LiveData<Boolean> aLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Serves slot 8, price visibility, so bit 256 reruns the 0x700 block.
     */
    private boolean onChangeViewModelEnabled(LiveData<Boolean> aLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 256L;
        }
        return true;
    }

    /**
     * Serves slot 7, the name, so bit 128 reruns the 0x680 block.
     */
    private boolean onChangeViewModelImageUrl(LiveData<String> aLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 128L;
        }
        return true;
    }

    /**
     * Serves slot 6, the price model, so bit 64 reruns the 0x640 block.
     */
    private boolean onChangeViewModelPriceModel(LiveData<Price> aLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 64L;
        }
        return true;
    }

    /**
     * Serves slot 5, the subtitle, so bit 32 reruns the 0x620 block.
     */
    private boolean onChangeViewModelName(LiveData<String> aLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so bits set during the pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductCardViewModel viewModel = mViewModel;
        boolean viewModelLowStockValue = false;
        boolean viewModelOutOfStockValue = false;
        String viewModelBadgeBackgroundValue = null;
        String viewModelBrandValue = null;
        boolean viewModelBrandIsNotNull = false;
        String viewModelBadgeTextValue = null;
        boolean viewModelBadgeTextIsNotNull = false;
        String viewModelSubtitleValue = null;
        boolean viewModelSubtitleIsNotEmpty = false;
        Price viewModelPriceValue = null;
        String viewModelNameValue = null;
        boolean viewModelPriceVisibleValue = false;

        // 0x7ff is the union of all eleven bits; with none of them set, the pass does nothing.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Each read block and its write block below use the same mask, so a local left at its
            // default false or null is never written to a view. Changing one mask without the
            // other would push those defaults.
            if ((dirtyFlags & 0x601L) != 0) {
                LiveData<Boolean> viewModelLowStock = null;
                if (viewModel != null) {
                    // read viewModel.lowStock
                    viewModelLowStock = viewModel.getLowStock();
                }
                // For example, a low-stock change arrives on slot 0 and sets bit 1, giving flags
                // of 0x1. Only this block and the lowStockLabel write then run.
                updateLiveDataRegistration(0, viewModelLowStock);
                viewModelLowStockValue = ViewDataBinding.safeUnbox(viewModelLowStock != null ? viewModelLowStock.getValue() : null);
            }
            if ((dirtyFlags & 0x602L) != 0) {
                LiveData<Boolean> viewModelOutOfStock = null;
                if (viewModel != null) {
                    // read viewModel.outOfStock
                    viewModelOutOfStock = viewModel.getOutOfStock();
                }
                updateLiveDataRegistration(1, viewModelOutOfStock);
                viewModelOutOfStockValue = ViewDataBinding.safeUnbox(viewModelOutOfStock != null ? viewModelOutOfStock.getValue() : null);
            }
            if ((dirtyFlags & 0x604L) != 0) {
                // The helper is given viewModel even when it is null. A null result is still
                // registered in slot 2 and leaves the colour value null.
                LiveData<String> viewModelBadgeBackground = ProductCardViewModelKt.getBadgeBackground(viewModel);
                updateLiveDataRegistration(2, viewModelBadgeBackground);
                if (viewModelBadgeBackground != null) {
                    viewModelBadgeBackgroundValue = viewModelBadgeBackground.getValue();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                LiveData<String> viewModelBrand = null;
                if (viewModel != null) {
                    // read viewModel.brand
                    viewModelBrand = viewModel.getBrand();
                }
                updateLiveDataRegistration(3, viewModelBrand);
                if (viewModelBrand != null) {
                    viewModelBrandValue = viewModelBrand.getValue();
                }
                // Only a null brand hides the text; an empty string still counts as present.
                viewModelBrandIsNotNull = viewModelBrandValue != null;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                LiveData<String> viewModelBadgeText = ProductCardViewModelKt.getBadgeText(viewModel);
                updateLiveDataRegistration(4, viewModelBadgeText);
                if (viewModelBadgeText != null) {
                    viewModelBadgeTextValue = viewModelBadgeText.getValue();
                }
                // The badge frame's visibility follows whether the badge text is non-null,
                // independent of the badge background.
                viewModelBadgeTextIsNotNull = viewModelBadgeTextValue != null;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                LiveData<String> viewModelSubtitle = null;
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                updateLiveDataRegistration(5, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleValue = viewModelSubtitle.getValue();
                }
                // a missing subtitle still counts as not empty
                viewModelSubtitleIsNotEmpty = !(viewModelSubtitleValue != null ? viewModelSubtitleValue.isEmpty() : false);
            }
            if ((dirtyFlags & 0x640L) != 0) {
                LiveData<Price> viewModelPriceModel = null;
                if (viewModel != null) {
                    // read viewModel.price
                    viewModelPriceModel = viewModel.getPrice();
                }
                updateLiveDataRegistration(6, viewModelPriceModel);
                if (viewModelPriceModel != null) {
                    // The price may stay null and is passed to setUpPricing unchanged.
                    viewModelPriceValue = viewModelPriceModel.getValue();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                LiveData<String> viewModelName = null;
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                updateLiveDataRegistration(7, viewModelName);
                if (viewModelName != null) {
                    viewModelNameValue = viewModelName.getValue();
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                LiveData<Boolean> viewModelPriceVisible = null;
                if (viewModel != null) {
                    // read viewModel.priceVisible
                    viewModelPriceVisible = viewModel.getPriceVisible();
                }
                updateLiveDataRegistration(8, viewModelPriceVisible);
                // safeUnbox turns a missing Boolean into false, so a missing value hides the price
                // container.
                viewModelPriceVisibleValue = ViewDataBinding.safeUnbox(viewModelPriceVisible != null ? viewModelPriceVisible.getValue() : null);
            }
        }
        // Writes start here; each one is gated by the same mask as the read that filled its local.
        if ((dirtyFlags & 0x608L) != 0) {
            ViewBindingAdapters.setVisibleOrGone(this.brandText, viewModelBrandIsNotNull);
            TextViewBindingAdapter.setText(this.brandText, viewModelBrandValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            ViewBindingAdapters.setVisibleOrGone(this.priceContainer, viewModelPriceVisibleValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            PriceViewKt.setUpPricing(this.priceView, viewModelPriceValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.productName, viewModelNameValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            ViewBindingAdapters.setVisibleOrGone(this.lowStockLabel, viewModelLowStockValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // The out-of-stock label uses the visible-or-invisible adapter, unlike the
            // visible-or-gone adapter used for the low stock label.
            ViewBindingAdapters.setVisibleOrInvisible(this.outOfStockLabel, viewModelOutOfStockValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.badgeText, viewModelBadgeTextValue);
            // badgeFrame is touched by two blocks: the text bit sets its visibility here, and the
            // background bit sets its colour below. Either block can run alone.
            ViewBindingAdapters.setVisibleOrGone(this.badgeFrame, viewModelBadgeTextIsNotNull);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            ViewBindingAdapters.setBackgroundColor(this.badgeFrame, viewModelBadgeBackgroundValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            ViewBindingAdapters.setVisibleOrGone(this.subtitleText, viewModelSubtitleIsNotEmpty);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleValue);
        }
    }

    public void setViewModel(ProductCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x200 is part of every block mask, so a new view model rereads and reregisters all
            // nine LiveData.
            mDirtyFlags |= 0x200L;
        }
        // Uses the same variable id 11 that setVariable accepts.
        notifyPropertyChanged(11);
        super.requestRebind();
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
            // This is an assignment, not an OR: 0x400 alone passes every block mask, so the other
            // pending bits add nothing.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot k is always routed to the handler that sets bit 1<<k; the slot numbers match the
        // updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAvailable((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelFavorite((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelSubtitle((LiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelBadge((LiveData<String>) object, fieldId);
            case 4:
                return onChangeViewModelPrice((LiveData<String>) object, fieldId);
            case 5:
                return onChangeViewModelName((LiveData<String>) object, fieldId);
            case 6:
                return onChangeViewModelPriceModel((LiveData<Price>) object, fieldId);
            case 7:
                return onChangeViewModelImageUrl((LiveData<String>) object, fieldId);
            case 8:
                return onChangeViewModelEnabled((LiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false without touching the binding.
        if (11 == variableId) {
            setViewModel((ProductCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ProductCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the count of LiveData slots, 0 to 8. The casts must follow the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 9
                , (FrameLayout) bindings[13]
                , (FrameLayout) bindings[15]
                , (FrameLayout) bindings[14]
                , (FrameLayout) bindings[12]
                , (TextView) bindings[3]
                , (ComposeView) bindings[10]
                , (LinearLayout) bindings[7]
                , (PoqPriceView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[2]
                , (FrameLayout) bindings[1]
                , (TextView) bindings[5]
                , (FrameLayout) bindings[11]
                , (FrameLayout) bindings[16]
        );
        // The root layout is not passed to the superclass, so it is held here.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags on the nine bound views now that mapBindings has found them.
        this.brandText.setTag(null);
        this.priceContainer.setTag(null);
        this.priceView.setTag(null);
        this.productName.setTag(null);
        this.lowStockLabel.setTag(null);
        this.outOfStockLabel.setTag(null);
        this.badgeText.setTag(null);
        this.badgeFrame.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Called last, so every view field exists before the first pass is requested.
        invalidateAll();
    }

}
