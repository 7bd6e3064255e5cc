/*
 * Maps a loyalty-rewards layout with no variables and no observed fields. The root scroll view is
 * held here and five child views are passed to the base class. Its rebind cycle only tracks and
 * clears one pending flag, so the views show whatever other code puts in them.
 */
package com.obvador.app.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.store.liverpoolfc.R;

public class LoyaltyRewardsBinding extends com.obvador.app.client.databinding.LoyaltyRewardsBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Each child is found by id into fixed slots 1 to 5, matching the casts below. Slot 0 is
        // the root.
        viewsWithIds.put(R.id.loyalty_rewards_icon, 1);
        viewsWithIds.put(R.id.loyalty_rewards_title, 2);
        viewsWithIds.put(R.id.loyalty_rewards_description, 3);
        viewsWithIds.put(R.id.loyalty_rewards_download_button, 4);
        viewsWithIds.put(R.id.loyalty_rewards_list_view, 5);
    }

    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;

    public LoyaltyRewardsBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));

    }

    private LoyaltyRewardsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots, which matches onFieldChange watching nothing.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.Button) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (com.obvador.app.client.view.rewards.ui.LiverpoolFRewardsView) bindings[5]
                , (android.widget.TextView) bindings[2]
        );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag used.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound; only the pending state is cleared
        synchronized (this) {
            // Clearing the flag makes hasPendingBindings return false after the first pass.
            this.dirtyFlags = 0;
        }
    }

    // bit 0: full rebind
    private long dirtyFlags = 0xffffffffffffffffL;
}
