/*
 * Binds one wishlist item card by passing its item view model to the included content binding and
 * running that binding's work inside its own pass. Invalidation, pending-binding checks and the
 * lifecycle owner are all forwarded to the content, so the pair acts as one binding. The content
 * is observed as field slot 0, so a change it reports marks this binding dirty as well.
 */
package com.obvador.wishlist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obvador.app.platform.presentation.wishlist.viewModel.WishListItemViewModel;
import com.obvador.wishlist.WishlistBindingVariables;
import com.obvador.wishlist.WishlistViewIds;

public class ItemWishListBindingImpl extends ItemWishListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The included item_wish_list_content layout sits inside the view at index 0, the card,
        // and lands in slot 1 with its layout id.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"item_wish_list_content"}, new int[] {1},
            new int[] {WishlistViewIds.itemWishListContentLayout});
        sViewsWithIds = null;
    }

    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    private long dirtyFlags = -1L;

    public ItemWishListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemWishListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the card, which is also the root, and slot 1 is the included content binding.
        super(bindingComponent, root, 1
            , (ItemWishListContentBinding) bindings[1]
            , (CardView) bindings[0]
            );
        // Records this binding as the content's parent.
        setContainedBinding(this.content);
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        // The content is invalidated too, so a full refresh redraws the card and its content.
        this.content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A clean card still reports pending work while the content has unbound changes.
        if (this.content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the content observe its LiveData under the same lifecycle.
        this.content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (WishlistBindingVariables.viewModel == variableId) {
            setViewModel((WishListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable WishListItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x2 marks the item view model as replaced.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(WishlistBindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentBinding((ItemWishListContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentBinding(ItemWishListContentBinding ContentBinding, int fieldId) {
        // Only id 0, the whole-object change, marks the content dirty.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WishListItemViewModel viewModel = this.viewModel;
        // 0x6 covers a new model or a full invalidation. A content change alone (0x1) skips
        // handing over the model and only flushes the content below.
        if ((dirtyFlags & 0x6L) != 0) {
                this.content.bindViewModel(viewModel);
        }
        // Runs the content's pending bindings on every pass, so both update in the same pass.
        executeBindingsOn(this.content);
    }
}
