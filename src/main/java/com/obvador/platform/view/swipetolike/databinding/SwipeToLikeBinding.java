/*
 * Binds a swipe-to-like screen's views to a view model. The constructor locates the child views.
 * LiveData changes, a new view model and a full invalidation each set bits in a shared dirty mask
 * under the object lock, and the base class then schedules a rebind. executeBindings takes and
 * clears that mask in one step. It re-reads only the LiveData whose slot bit, or the view-model or
 * full-rebind bit, is set, and re-registers observers in slots 0 to 9. It then writes those values
 * to the matching views, and it applies static strings and the icon only on a full rebind.
 */
package com.obvador.platform.view.swipetolike.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.obvador.app.platform.databinding.ViewBindingAdapters;
import com.obvador.app.platform.domain.models.Price;
import com.obvador.core.ui.view.price.PriceViewKt;
import com.obvador.platform.view.product.list.viewmodel.ProductListViewState;
import com.obvador.platform.view.swipetolike.DataBindingIds;
import com.obvador.platform.view.swipetolike.SwipeToLikeDrawables;
import com.obvador.platform.view.swipetolike.SwipeToLikeIds;
import com.obvador.platform.view.swipetolike.SwipeToLikeStrings;
import com.obvador.platform.view.swipetolike.ui.EmptyScreenVisibilityKt;
import com.obvador.platform.view.swipetolike.viewmodel.SwipeToLikeView;

public class SwipeToLikeBinding extends SwipeToLikeScreenBinding {
    /**
     * Null because the layout includes no other layouts, so mapBindings finds only views declared
     * directly in it.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // The card stack has only an id and no binding tag, so it is mapped by id into slot 11 of
        // the bindings array; slots 0 to 10 are filled from tagged views.
        viewsWithIds.put(SwipeToLikeIds.cardStackView, 11);
    }

    /**
     * Held here rather than in the base class; it comes from bindings[1] and is shown only while
     * loading is false.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

    // one bit per observed LiveData field (0x1 to 0x200), 0x400 for the view model, 0x800 for a full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and returns an array of 12 entries, which the private constructor
     * below casts by index.
     */
    public SwipeToLikeBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                (Object[]) ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SwipeToLikeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable slots, matching the localFieldId values 0 to 9
        // handled in onFieldChange.
        super(bindingComponent, root, 10,
                (com.yuyakaido.android.cardstackview.CardStackView) bindings[11],
                (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6],
                (com.obvador.core.ui.view.screen.ErrorScreen) bindings[10],
                (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7],
                (com.obvador.platform.view.swipetolike.ui.ShimmerSwipeToLikeView) bindings[8],
                (android.widget.TextView) bindings[3],
                (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0],
                (com.obvador.core.ui.view.screen.EmptyScreen) bindings[9],
                (com.obvador.core.ui.view.price.PoqPriceView) bindings[5],
                (android.widget.TextView) bindings[4],
                (android.widget.LinearLayout) bindings[2]);
        // mapBindings found these views by their tags; each tag is cleared once the view is held
        // in a field.
        this.likeButton.setTag(null);
        this.errorScreen.setTag(null);
        this.nopeButton.setTag(null);
        this.loadingView.setTag(null);
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.titleText.setTag(null);
        this.coordinator.setTag(null);
        this.emptyScreen.setTag(null);
        this.priceView.setTag(null);
        this.subtitleText.setTag(null);
        this.actionsContainer.setTag(null);
        // Links the binding to its root view so the binding can later be looked up from that view.
        setRootTag(root);
        // Queues the first bind with every block enabled; without it the views stay unbound until
        // some later change requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: 0x800 is part of every mask in executeBindings, so it
            // alone covers any partial bits already pending.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, even one whose block will find the same value as
            // before.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the view model id is accepted; returning false for any other id tells the caller
        // this layout has no such variable.
        if (DataBindingIds.viewModel == variableId) {
            setViewModel((com.obvador.platform.view.swipetolike.viewmodel.SwipeToLikeView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.obvador.platform.view.swipetolike.viewmodel.SwipeToLikeView viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x400 is part of every mask except the resource block, so a new view model, or null,
            // re-reads and re-registers all LiveData but leaves static strings alone.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(DataBindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, and each handler
        // sets bit 1 shifted left by that slot, for example slot 4 sets 0x10. Unknown slots return
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSelected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelHasMore((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelRefreshing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelIsEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelPrice((androidx.lifecycle.LiveData<com.obvador.app.platform.domain.models.Price>) object, fieldId);
            case 5:
                return onChangeViewModelEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6:
                return onChangeViewModelLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7:
                return onChangeViewModelName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8:
                return onChangeViewModelVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9:
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSelected(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSelected, int fieldId) {
        // Only whole-object notifications, which LiveData observers deliver as _all, mark the slot
        // dirty; returning true asks the base class for a rebind.
        if (fieldId == DataBindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasMore(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasMore, int fieldId) {
        if (fieldId == DataBindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRefreshing(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelRefreshing, int fieldId) {
        if (fieldId == DataBindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEmpty, int fieldId) {
        if (fieldId == DataBindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPrice(androidx.lifecycle.LiveData<com.obvador.app.platform.domain.models.Price> ViewModelPrice, int fieldId) {
        if (fieldId == DataBindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == DataBindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLabel(androidx.lifecycle.LiveData<java.lang.String> ViewModelLabel, int fieldId) {
        if (fieldId == DataBindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelName(androidx.lifecycle.LiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == DataBindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == DataBindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == DataBindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change arriving while binding sets fresh bits
        // and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every block below uses the same view model even if setViewModel runs
        // meanwhile.
        SwipeToLikeView viewModel = this.viewModel;
        boolean viewModelActionsVisible = false;
        java.lang.Boolean viewModelHasMoreGet = null;
        java.lang.Boolean viewModelIsErrorGet = null;
        java.lang.Boolean viewModelIsEmptyGet = null;
        java.lang.Boolean viewModelIsLoadingGet = null;
        boolean viewModelIsLoadingVisible = false;
        boolean viewModelIsLoadingNotVisible = false;
        boolean viewModelIsErrorVisible = false;
        Price viewModelProductPriceGet = null;
        java.lang.String viewModelProductLabelGet = null;
        boolean viewModelProductLabelVisible = false;
        java.lang.String viewModelProductNameGet = null;

        // 0xfff covers all twelve bits; with none set, nothing is read and every local keeps its
        // default.
        if ((dirtyFlags & 0xfffL) != 0) {

            // 0xc01 is slot 0 together with the view-model and full-rebind bits.
            if ((dirtyFlags & 0xc01L) != 0) {
                LiveData<java.lang.Boolean> viewModelActionsVisibleData =
                        (viewModel != null) ? viewModel.areActionsVisible() : null;
                // Registering the current LiveData, or null, moves the slot's observer off any
                // LiveData of a previous view model.
                updateLiveDataRegistration(0, viewModelActionsVisibleData);

                // safeUnbox turns null into false, so with no view model or no value yet the like
                // button, nope button and actions container are hidden.
                viewModelActionsVisible = ViewDataBinding.safeUnbox(
                        (viewModelActionsVisibleData != null) ? viewModelActionsVisibleData.getValue() : null);
            }
            // 0xd2a joins slots 1, 3, 5 and 8 with 0x400 and 0x800, so a change in any one of them
            // recomputes all four values, which are passed together to the empty-screen call.
            if ((dirtyFlags & 0xd2aL) != 0) {
                LiveData<java.lang.Boolean> viewModelHasMore = (viewModel != null) ? viewModel.getHasMore() : null;
                LiveData<java.lang.Boolean> viewModelIsError = (viewModel != null) ? viewModel.isError() : null;
                LiveData<java.lang.Boolean> viewModelIsEmpty = (viewModel != null) ? viewModel.isEmpty() : null;
                LiveData<java.lang.Boolean> viewModelIsLoading = (viewModel != null) ? viewModel.isLoading() : null;
                updateLiveDataRegistration(1, viewModelHasMore);
                updateLiveDataRegistration(3, viewModelIsError);
                updateLiveDataRegistration(5, viewModelIsEmpty);
                updateLiveDataRegistration(8, viewModelIsLoading);

                // Kept boxed: null here means no view model or no value yet, and it is passed on
                // unchanged.
                viewModelHasMoreGet = (viewModelHasMore != null) ? viewModelHasMore.getValue() : null;
                viewModelIsErrorGet = (viewModelIsError != null) ? viewModelIsError.getValue() : null;
                viewModelIsEmptyGet = (viewModelIsEmpty != null) ? viewModelIsEmpty.getValue() : null;
                viewModelIsLoadingGet = (viewModelIsLoading != null) ? viewModelIsLoading.getValue() : null;
            }
            // isLoading is registered again here in slot 2, so this block re-runs on bit 0x4
            // independently of the slot 8 registration above.
            if ((dirtyFlags & 0xc04L) != 0) {
                LiveData<java.lang.Boolean> viewModelIsLoading = (viewModel != null) ? viewModel.isLoading() : null;
                updateLiveDataRegistration(2, viewModelIsLoading);

                viewModelIsLoadingVisible = ViewDataBinding.safeUnbox(
                        (viewModelIsLoading != null) ? viewModelIsLoading.getValue() : null);
                // With a null view model loading unboxes to false, so this becomes true: the
                // loading view is hidden and the container shown.
                viewModelIsLoadingNotVisible = ViewDataBinding.safeUnbox(!viewModelIsLoadingVisible);
            }
            // 0xe00 is slot 9 with the view-model and full-rebind bits; isError is registered here
            // separately from its slot 3 registration.
            if ((dirtyFlags & 0xe00L) != 0) {
                LiveData<java.lang.Boolean> viewModelIsError = (viewModel != null) ? viewModel.isError() : null;
                updateLiveDataRegistration(9, viewModelIsError);

                viewModelIsErrorVisible = ViewDataBinding.safeUnbox(
                        (viewModelIsError != null) ? viewModelIsError.getValue() : null);
            }
            // 0xcd0 is the union of the three nested masks below, so the product view state is
            // fetched once whenever price, label or name needs re-reading.
            if ((dirtyFlags & 0xcd0L) != 0) {
                ProductListViewState viewModelProduct =
                        (viewModel != null) ? viewModel.getProductViewState() : null;

                // Each nested check narrows to one slot: a change only at 0x40 re-reads the label
                // and leaves price and name unread and unregistered this pass.
                if ((dirtyFlags & 0xc10L) != 0) {
                    LiveData<Price> viewModelProductPrice =
                            (viewModelProduct != null) ? viewModelProduct.getPrice() : null;
                    updateLiveDataRegistration(4, viewModelProductPrice);

                    viewModelProductPriceGet = (viewModelProductPrice != null) ? viewModelProductPrice.getValue() : null;
                }
                if ((dirtyFlags & 0xc40L) != 0) {
                    LiveData<java.lang.String> viewModelProductLabel =
                            (viewModelProduct != null) ? viewModelProduct.getLabel() : null;
                    updateLiveDataRegistration(6, viewModelProductLabel);

                    viewModelProductLabelGet = (viewModelProductLabel != null) ? viewModelProductLabel.getValue() : null;

                    // the label is only shown when there is one
                    viewModelProductLabelVisible = (viewModelProductLabelGet) != null;
                }
                if ((dirtyFlags & 0xc80L) != 0) {
                    LiveData<java.lang.String> viewModelProductName =
                            (viewModelProduct != null) ? viewModelProduct.getName() : null;
                    updateLiveDataRegistration(7, viewModelProductName);

                    viewModelProductNameGet = (viewModelProductName != null) ? viewModelProductName.getValue() : null;
                }
            }
        }

        // Each view update repeats the mask of the block that computed its value, so a view is
        // written only when that value was recomputed in this pass.
        if ((dirtyFlags & 0xc01L) != 0) {
            ViewBindingAdapters.setVisibilityAll(this.likeButton, viewModelActionsVisible);
            ViewBindingAdapters.setVisibilityAll(this.nopeButton, viewModelActionsVisible);
            ViewBindingAdapters.setVisibilityAll(this.actionsContainer, viewModelActionsVisible);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            ViewBindingAdapters.setVisibility(this.errorScreen, viewModelIsErrorVisible);
        }
        // Static strings and the empty-screen icon are set only when 0x800 is present, that is
        // after invalidateAll, never on a view model or LiveData change alone.
        if ((dirtyFlags & 0x800L) != 0) {
            this.errorScreen.setTitleText(errorScreen.getResources().getString(SwipeToLikeStrings.errorTitle));
            this.emptyScreen.setButtonText(emptyScreen.getResources().getString(SwipeToLikeStrings.emptyButton));
            this.emptyScreen.setIconDrawable(AppCompatResources.getDrawable(this.emptyScreen.getContext(), SwipeToLikeDrawables.emptyIcon));
            this.emptyScreen.setMessageText(emptyScreen.getResources().getString(SwipeToLikeStrings.emptyMessage));
            this.emptyScreen.setTitleText(emptyScreen.getResources().getString(SwipeToLikeStrings.emptyTitle));
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            ViewBindingAdapters.setVisibility(this.loadingView, viewModelIsLoadingVisible);
            // The loading view and container are always set to opposite visibility; loading true
            // hides the container.
            ViewBindingAdapters.setVisibility(this.containerLayout, viewModelIsLoadingNotVisible);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelProductLabelGet);
            ViewBindingAdapters.setVisibility(this.titleText, viewModelProductLabelVisible);
        }
        if ((dirtyFlags & 0xd2aL) != 0) {
            // Receives the four boxed values, each possibly null; which combination shows the
            // empty screen is decided inside that function.
            EmptyScreenVisibilityKt.setEmptyScreenVisibility(this.emptyScreen, viewModelIsLoadingGet, viewModelIsEmptyGet, viewModelHasMoreGet, viewModelIsErrorGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // A null price, from no view model, no product state or no value, is passed straight
            // to setUpPricing.
            PriceViewKt.setUpPricing(this.priceView, viewModelProductPriceGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // The subtitle shows the product name; a null name is passed through to setText as is.
            TextViewBindingAdapter.setText(this.subtitleText, viewModelProductNameGet);
        }
    }
}
