/*
 * Binds an account list layout to an AccountViewModel: the view model's loading LiveData decides
 * the list's visibility, and the error screen gets a fixed title string. Pending work is kept as
 * bits in mDirtyFlags: 1 for a change in the loading LiveData, 2 for a new view model and 4 for a
 * full invalidation. setViewModel, invalidateAll and the LiveData callback set these bits under
 * the object lock, and executeBindings later uses them up in one pass. The constructor ends with
 * invalidateAll so that the first pass binds everything.
 */
package com.obvador.app.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.obvador.app.platform.databinding.ViewBindingAdapters;
import com.obvador.core.ui.view.screen.ErrorScreen;
import com.obvador.platform.view.account.account.ui.ShimmerAccountView;
import com.obvador.platform.view.account.account.viewmodel.AccountViewModel;

public class AccountViewBinding extends AccountListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 4 before any
     * pass runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        // Index 3 of the mapped view array is the loading screen, found by its id rather than by a
        // binding tag.
        sViewsWithIds.put(com.store.liverpoolfc.R.id.loading_screen, 3);
    }

    public AccountViewBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Reached through onFieldChange when the LiveData in slot 0 reports a change. Only field id 0
     * marks bit 1, and returning true asks for a rebind.
     */
    private boolean onChangeViewModelLoading(LiveData<Boolean> aLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so bits set while the pass runs
            // stay for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountViewModel viewModel = mAccountViewModel;
        boolean viewModelNotLoading = false;

        if ((dirtyFlags & 7) != 0) {
            LiveData<Boolean> viewModelLoading = null;
            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoading = viewModel.isLoading();
            }
            // The registration is redone each time this block runs, so a new view model (bit 2)
            // moves slot 0 onto that model's loading LiveData.
            updateLiveDataRegistration(0, viewModelLoading);

            // read !viewModel.loading.value, a missing value counts as not loading
            viewModelNotLoading = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(
                    viewModelLoading != null ? viewModelLoading.getValue() : null));
        }
        if ((dirtyFlags & 7) != 0) {
            ViewBindingAdapters.setVisibleOrInvisible(this.recyclerView, viewModelNotLoading);
        }
        // Only bit 4 reaches this step, so the title is set by invalidateAll but not by a new view
        // model. For example, flags of 2 update the list's visibility and leave the title alone.
        if ((dirtyFlags & 4) != 0) {
            this.errorScreen.setTitleText(errorScreen.getResources().getString(com.store.liverpoolfc.R.string.account_error_screen_title));
        }
    }

    public void setViewModel(AccountViewModel ViewModel) {
        this.mAccountViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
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
            // This is an assignment, not an OR, because bit 4 alone already passes both the mask
            // of 7 and the title check.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id is refused with false and leaves the binding unchanged.
        if (11 == variableId) {
            setViewModel((AccountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private AccountViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single LiveData slot used by this binding. The casts must follow the
        // superclass constructor's parameter order.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[1]
                , (ErrorScreen) bindings[2]
                , (ShimmerAccountView) bindings[3]
        );
        // Clears the binding tags that mapBindings used to find these views.
        this.recyclerView.setTag(null);
        this.errorScreen.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so every view field is assigned before the first pass is requested.
        invalidateAll();
    }

}
