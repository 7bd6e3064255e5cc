/*
 * Binds the wishlist header: the quantity text shows a plural string built from the view model's
 * count LiveData, and the button calls clearAll on the view model. Setting the model, or a change
 * in the count, sets bits in dirtyFlags and requests a rebind. executeBindings takes those bits
 * under the lock, re-registers the count observer, formats the text and, when 0x4 is set, attaches
 * the click listener. Clicks come back through ClickCallback as _internalCallbackOnClick.
 */
package com.obvador.wishlist.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.obvador.app.platform.presentation.wishlist.viewModel.WishListHeaderViewModel;
import com.obvador.wishlist.WishlistBindingVariables;
import com.obvador.wishlist.WishlistStringIds;

public class HeaderWishListBindingImpl extends HeaderWishListBinding implements com.obvador.wishlist.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are found by id; all three come from tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    // listeners
    private final View.OnClickListener clickListener;

    /* flag mapping
        flag 0 (0x1L): viewModel.count
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    private long dirtyFlags = -1L;

    public HeaderWishListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root frame, 1 button, 2 quantity text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HeaderWishListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[1]
            , (TextView) bindings[2]
            );
        this.button.setTag(null);
        this.quantityText.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.obvador.wishlist.generated.callback.ClickCallback(this, 1);
        // The listener is created before invalidateAll, so it exists when the first
        // executeBindings attaches it.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that attaches the click listener. It also passes the 0x7
                // mask, so the text is rebuilt too.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the binding unchanged and returns false.
        if (WishlistBindingVariables.viewModel == variableId) {
            setViewModel((WishListHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable WishListHeaderViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x2 does not pass the 0x4 test, so a new model rebuilds the text but leaves the
            // listener in place. The click reads the model when it fires.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(WishlistBindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQuantity((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQuantity(LiveData<Integer> ViewModelQuantity, int fieldId) {
        // Only id 0, meaning the whole LiveData changed, marks the count dirty; other ids are
        // ignored.
        if (fieldId == WishlistBindingVariables.all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving mid-pass set fresh bits
            // rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WishListHeaderViewModel viewModel = this.viewModel;
        String quantityTextValue = null;
        java.lang.Integer viewModelQuantityGet = null;
        LiveData<Integer> viewModelQuantity = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.count
                    viewModelQuantity = viewModel.getCount();
                }
                // Re-registers slot 0 on every pass, passing null when there is no model, so an
                // old model's count stops driving the text.
                updateLiveDataRegistration(0, viewModelQuantity);

                if (viewModelQuantity != null) {
                    // read viewModel.count.get()
                    viewModelQuantityGet = viewModelQuantity.getValue();
                }

                Resources resources = this.quantityText.getResources();
                int quantityLabel = WishlistStringIds.quantityLabel;
                resources.getQuantityString(quantityLabel, ViewDataBinding.safeUnbox(viewModelQuantityGet), ViewDataBinding.safeUnbox(viewModelQuantityGet));
                // The count is both the plural selector and the format argument. For example, 3
                // picks the plural form for 3 and fills 3 into it; no view model or no count yet
                // gives 0.
                quantityTextValue = this.quantityText.getResources().getQuantityString(quantityLabel, ViewDataBinding.safeUnbox(viewModelQuantityGet), ViewDataBinding.safeUnbox(viewModelQuantityGet));
        }
        // Only invalidateAll sets 0x4, including the call from the constructor.
        if ((dirtyFlags & 0x4L) != 0) {

            this.button.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.quantityText, quantityTextValue);
        }
    }

    /**
     * sourceId is not checked; the only callback created here uses id 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        WishListHeaderViewModel viewModel = this.viewModel;

        // A click with no model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.clearAll();
        }
    }
}
