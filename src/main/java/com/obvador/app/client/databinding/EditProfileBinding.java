/*
 * Binds an edit-profile screen to EditProfileViewModel, showing the progress bar while the model's
 * loading LiveData holds true. setViewModel, invalidateAll and loading updates each OR a bit into
 * mDirtyFlags and request a rebind. executeBindings reads and clears those bits, re-registers the
 * loading LiveData in slot 0 and sets the progress bar's visibility. The web view layout is only
 * looked up by id and held, with no expression bound to it.
 */
package com.obvador.app.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.obvador.app.client.view.account.editprofile.viewmodel.EditProfileViewModel;
import com.obvador.app.client.view.webview.layout.ui.LiverpoolFCWebViewLayout;
import com.obvador.app.platform.databinding.ViewBindingAdapters;

public class EditProfileBinding extends AbstractEditProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The web view layout has no binding tag, so mapBindings finds it by this id and stores it
        // at index 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.store.liverpoolfc.R.id.web_view_layout, 2);
    }

    @NonNull
    private final FrameLayout webViewContainer;
    /**
     * Bits: 0x1 loading LiveData, 0x2 view model, 0x4 full rebind; -1 at construction marks
     * everything as pending.
     */
    private long mDirtyFlags = -1L;

    public EditProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 callback; it returns true and marks 0x1 only for a whole-value change (fieldId 0).
     */
    private boolean onLoadingChanged(LiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlagsLocal;
        synchronized (this) {
            mDirtyFlagsLocal = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EditProfileViewModel ViewModel = this.viewModel;
        LiveData<java.lang.Boolean> ViewModelLoading = null;
        java.lang.Boolean ViewModelLoadingGet = null;
        boolean IsLoading = false;

        // Any of the three bits re-reads loading. Example: with no model, or a LiveData whose
        // value is still null, safeUnbox turns the null into false and the progress bar is hidden.
        if ((mDirtyFlagsLocal & 0x7L) != 0) {
            if (ViewModel != null) {
                ViewModelLoading = ViewModel.getLoading();
            }
            // Re-registering moves the observer to the current model's LiveData. Updates are
            // delivered only while the binding has a lifecycle owner.
            updateLiveDataRegistration(0, ViewModelLoading);
            if (ViewModelLoading != null) {
                ViewModelLoadingGet = ViewModelLoading.getValue();
            }
            IsLoading = ViewDataBinding.safeUnbox(ViewModelLoadingGet);
        }
        if ((mDirtyFlagsLocal & 0x7L) != 0) {
            ViewBindingAdapters.setVisible(this.progressBar, IsLoading);
        }
    }

    /**
     * Marks 0x2 and requests a rebind so the next pass observes the new model's loading state.
     */
    public void setViewModel(EditProfileViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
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
        // 0x4 alone satisfies the 0x7 mask, forcing the progress bar to refresh.
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 11 is accepted; any other id returns false.
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((EditProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * bindings[0] is the root FrameLayout, [1] the progress bar and [2] the id-mapped web view.
     * Only the tagged views get their tags cleared, and the local field count 1 covers the loading
     * slot.
     */
    private EditProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ProgressBar) bindings[1]
                , (LiverpoolFCWebViewLayout) bindings[2]
        );
        this.webViewContainer = (FrameLayout) bindings[0];
        this.webViewContainer.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);

        invalidateAll();
    }
}
