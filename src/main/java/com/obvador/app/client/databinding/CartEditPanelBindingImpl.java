/*
 * Binds a cart screen layout to a CartContentViewModel through Android data binding, tracking
 * stale values in an 8-bit dirty mask. Setting the view model marks bit 0x40, invalidateAll marks
 * 0x80, and each observed LiveData marks bit 1 << its local field id (0 to 5) through
 * onFieldChange. requestRebind then leads to executeBindings, which reads only the values whose
 * bits are set, re-registers their observers, and pushes them into the voucher panel, list,
 * refresh layout, shimmer and status screens. A swipe on the refresh layout comes back through
 * onItemRefresh, which asks the view model to reload the cart.
 */
package com.obvador.app.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvador.app.client.generated.callback.IndexedRefreshListener;
import com.obvador.app.client.view.checkout.cart.ui.LiverpoolFCCheckoutPanelView;
import com.obvador.app.platform.databinding.ViewBindingAdapters;
import com.obvador.app.platform.view.common.PoqSwipeRefreshLayout;
import com.obvador.core.ui.view.screen.EmptyScreen;
import com.obvador.core.ui.view.screen.ErrorScreen;
import com.obvador.core.ui.view.screen.UpdateScreen;
import com.obvador.platform.view.checkout.cart.databinding.CartLayoutKt;
import com.obvador.platform.view.checkout.cart.ui.ShimmerCartView;
import com.obvador.platform.view.checkout.cart.viewmodel.CartContentViewModel;
import com.obvador.platform.view.checkout.cart.viewmodel.CartStateViewModel;
import com.obvador.platform.view.checkout.cart.viewmodel.CheckoutPanelViewModel;
import com.store.liverpoolfc.R;

@SuppressWarnings("unchecked")
public class CartEditPanelBindingImpl extends CheckoutCartBinding implements IndexedRefreshListener.RefreshCallback {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the loading screen id, which carries no binding tag, to slot 6 of the bindings
        // array so mapBindings can find it; the constructor casts that slot to ShimmerCartView.
        sViewsWithIds.put(R.id.cart_loading_screen, 6);
    }

    // views
    @NonNull
    private final UpdateScreen mboundView5;
    // listeners
    private final SwipeRefreshLayout.OnRefreshListener mCallback2;

    /**
     * Starts with every bit set; the constructor's invalidateAll call narrows it to 0x80, which
     * still drives a full first pass.
     */
    private long mDirtyFlags = -1L;

    public CartEditPanelBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: indices 0 to 5 come from tagged views in the layout and index 6 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CartEditPanelBindingImpl(DataBindingComponent bindingComponent,
                                     View root, Object[] bindings) {
        // The 6 passed here is the number of local observer slots, matching the field ids 0 to 5
        // handled in onFieldChange.
        super(bindingComponent, root, 6, (LiverpoolFCCheckoutPanelView) bindings[2], (ShimmerCartView) bindings[6], (RecyclerView) bindings[1], (PoqSwipeRefreshLayout) bindings[0], (EmptyScreen) bindings[3], (ErrorScreen) bindings[4]);
        // Clears the tags that mapBindings used to locate each bound view.
        this.cartVoucher.setTag(null);
        this.cartList.setTag(null);
        this.cartRefresh.setTag(null);
        this.emptyScreen.setTag(null);
        this.errorScreen.setTag(null);
        this.mboundView5 = (UpdateScreen) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new IndexedRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial -1, counts as pending.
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
            // Assigns rather than ORs: 0x80 is part of every mask tested in executeBindings, so it
            // forces a full rebind including the one-time static setup.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to dirty bit 1 << id: 0 isLoading, 1 isVoucherEnabled, 2
        // editMode, 3 isCartEmpty, 4 isCheckoutEnabled, 5 isCartEmpty again; returning true tells
        // the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onFlag1Changed((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onFlag2Changed((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onFlag4Changed((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onFlag8Changed((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onFlag16Changed((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onFlag32Changed((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onFlag2Changed(LiveData<Boolean> Flag, int fieldId) {
        // Only field id 0 marks the bit; any other field id leaves the mask unchanged and returns
        // false, and the handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag1Changed(LiveData<Boolean> Flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag8Changed(LiveData<Boolean> Flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag4Changed(LiveData<Boolean> Flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag16Changed(LiveData<Boolean> Flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag32Changed(LiveData<Boolean> Flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the mask under the lock, so a LiveData change during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // cartViewModel
        CartContentViewModel cartViewModel = mCartViewModel;
        boolean flag2E;
        boolean flag1E;
        boolean flag8E;
        boolean flag4E;
        boolean flag32E;
        CheckoutPanelViewModel cartViewModelCheckoutPanelVie;
        boolean viewModelEditModeE;

        // Worked example: when isVoucherEnabled emits, only bit 0x2 is set; 0x2 & 0xc2 is nonzero
        // so that value is read, while 0x2 & 0xc1, 0xdc and 0xe0 are all zero, so only the two
        // setVisible calls for cartVoucher and cartList run below.
        if ((dirtyFlags & 0xffL) != 0) {
            // read cartViewModel.cartState
            CartStateViewModel cartViewModelCartState = cartViewModel != null ? cartViewModel.getCartState() : null;

            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<Boolean> cartViewModelCartStateFlag2 = null;
                if(cartViewModelCartState != null) {
                    cartViewModelCartStateFlag2 = cartViewModelCartState.isLoading();
                }
                // Re-registering on each pass moves the observer to whatever LiveData the current
                // cart state returns; a null cart state registers null, and safeUnbox turns a null
                // value into false.
                updateLiveDataRegistration(0, cartViewModelCartStateFlag2);
                flag2E = ViewDataBinding.safeUnbox(cartViewModelCartStateFlag2 != null ? cartViewModelCartStateFlag2.getValue() : null);
            } else {
                flag2E = false;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<Boolean> cartViewModelCartStateFlag1 = null;
                if(cartViewModelCartState != null) {
                    cartViewModelCartStateFlag1 = cartViewModelCartState.isVoucherEnabled();
                }
                updateLiveDataRegistration(1, cartViewModelCartStateFlag1);
                flag1E = ViewDataBinding.safeUnbox(cartViewModelCartStateFlag1 != null ? cartViewModelCartStateFlag1.getValue() : null);
            } else {
                flag1E = false;
            }
            // 0xdc groups editMode, isCartEmpty and isCheckoutEnabled (bits 0x4, 0x8, 0x10) with
            // the view model and full-rebind bits, because setRefreshEnabled takes all three
            // values at once.
            long refreshDirtyFlags = dirtyFlags & 0xdcL;
            if (refreshDirtyFlags != 0) {
                LiveData<Boolean> cartViewModelCartStateFlag8 = null;
                LiveData<Boolean> cartViewModelCartStateFlag16 = null;
                if(cartViewModelCartState != null) {
                    cartViewModelCartStateFlag8 = cartViewModelCartState.isCartEmpty();
                    cartViewModelCartStateFlag16 = cartViewModelCartState.isCheckoutEnabled();
                }
                updateLiveDataRegistration(3, cartViewModelCartStateFlag8);
                updateLiveDataRegistration(4, cartViewModelCartStateFlag16);
                Boolean flag8Value = cartViewModelCartStateFlag8 != null ? cartViewModelCartStateFlag8.getValue() : null;
                Boolean flag16Value = cartViewModelCartStateFlag16 != null ? cartViewModelCartStateFlag16.getValue() : null;
                flag8E = ViewDataBinding.safeUnbox(flag8Value);
                // Despite its name, flag4E holds the isCheckoutEnabled value.
                flag4E = ViewDataBinding.safeUnbox(flag16Value);
            } else {
                flag8E = false;
                flag4E = false;
            }

            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData<Boolean> cartViewModelCartStateFlag32 = null;
                if(cartViewModelCartState != null) {
                    // The same isCartEmpty LiveData is observed a second time under field id 5, so
                    // one change marks both 0x8 and 0x20 and updates both the refresh layout and
                    // mboundView5.
                    cartViewModelCartStateFlag32 = cartViewModelCartState.isCartEmpty();
                }
                updateLiveDataRegistration(5, cartViewModelCartStateFlag32);
                flag32E = ViewDataBinding.safeUnbox(cartViewModelCartStateFlag32 != null ? cartViewModelCartStateFlag32.getValue() : null);
            } else {
                flag32E = false;
            }
            // read cartViewModel != null ? cartViewModel.checkoutPanelViewModel : null
            cartViewModelCheckoutPanelVie = (dirtyFlags & 0xc0L) != 0 && cartViewModel != null ? cartViewModel.getCheckoutPanelViewModel() : null;
            // editMode is fetched under 0xdc, which contains every bit of 0xc4, so the value is
            // fresh whenever setIsEditMode below runs.
            if (refreshDirtyFlags != 0) {
                LiveData<Boolean> viewModelEditMode = null;
                if (cartViewModel != null) {
                    // read cartViewModel.editMode
                    viewModelEditMode = cartViewModel.getEditMode();
                }
                updateLiveDataRegistration(2, viewModelEditMode);
                viewModelEditModeE = ViewDataBinding.safeUnbox(viewModelEditMode != null ? viewModelEditMode.getValue() : null);
            } else {
                viewModelEditModeE = false;
            }
        } else {
            // These defaults never reach any view, because every write below is guarded by a mask
            // that lies inside 0xff.
            cartViewModelCheckoutPanelVie = null;
            flag32E = false;
            flag8E = false;
            flag4E = false;
            flag2E = false;
            flag1E = false;
            viewModelEditModeE = false;
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.cartVoucher.setIsEditMode(viewModelEditModeE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.cartVoucher.setViewModel(cartViewModelCheckoutPanelVie);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            ViewBindingAdapters.setVisible(this.cartVoucher, flag1E);
            ViewBindingAdapters.setVisible(this.cartList, flag1E);
        }
        // One-time setup run only on full invalidation: the listener, icon and strings do not
        // depend on view model data.
        if ((dirtyFlags & 0x80L) != 0) {
            this.cartRefresh.setOnRefreshListener(mCallback2);
            this.emptyScreen.setIconDrawable(AppCompatResources.getDrawable(this.emptyScreen.getContext(), R.drawable.icon_empty_cart));
            String emptyScreenMessage = this.emptyScreen.getResources().getString(R.string.message_cart_empty);
            this.emptyScreen.setMessageText(emptyScreenMessage);
            String bodyToString = this.emptyScreen.getResources().getString(R.string.title_cart_empty);
            this.emptyScreen.setTitleText(bodyToString);
            String errorScreenContentBodyToString = (this.errorScreen.getResources().getString(R.string.message_cart_error_screen_title));
            this.errorScreen.setTitleText(errorScreenContentBodyToString);
        }
        if ((dirtyFlags & 0xdcL) != 0) {
            // Argument order is cart empty, edit mode, then checkout enabled.
            CartLayoutKt.setRefreshEnabled(this.cartRefresh, this.cartShimmer, flag8E, viewModelEditModeE, flag4E);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // emptyScreen visibility is driven by the isLoading value read above.
            ViewBindingAdapters.setVisible(this.emptyScreen, flag2E);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // mboundView5 visibility is driven by the cart-empty value observed under field id 5.
            ViewBindingAdapters.setVisible(this.mboundView5, flag32E);
        }
    }

    @Override
    public final void onItemRefresh(int sourceId) {
        // localize variables for thread safety
        // cartViewModel
        CartContentViewModel cartViewModel = mCartViewModel;


        boolean cartViewModelJavaLangObjectNull = false;



        // sourceId is not consulted: any refresh reloads the cart, and nothing happens while no
        // view model is set.
        cartViewModelJavaLangObjectNull = (cartViewModel) != (null);
        if (cartViewModelJavaLangObjectNull) {



            cartViewModel.loadCart();
        }
    }

    /**
     * Stores the model, marks 0x40 so every model-dependent value is re-read and re-observed, and
     * announces variable id 11, the same id setVariable accepts.
     */
    public void setCartViewModel(CartContentViewModel CartViewModel) {
        this.mCartViewModel = CartViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so callers can tell the variable does not belong to this
        // layout.
        if (11 == variableId) {
            setCartViewModel((CartContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
