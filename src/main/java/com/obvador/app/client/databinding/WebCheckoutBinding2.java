/*
 * Binds the web checkout screen's progress bar to the loading LiveData of the WebCheckoutViewModel
 * held in the inherited webCheckoutViewModel field. setViewModel, invalidateAll and the loading
 * LiveData set bits 0x2, 0x4 and 0x1 in dirtyFlags and request a rebind. executeBindings takes
 * those bits, re-reads loading and passes it to setVisible for the bar. The web view layout and
 * error screen are located by id and handed to WebCheckoutBinding, and nothing here writes to
 * them.
 */
package com.obvador.app.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.obvador.app.client.view.webview.layout.ui.LiverpoolFCWebViewLayout;
import com.obvador.app.platform.databinding.ViewBindingAdapters;
import com.obvador.core.ui.view.screen.ErrorScreen;
import com.obvador.platform.view.checkout.webcheckout.viewmodel.WebCheckoutViewModel;
import com.store.liverpoolfc.R;

public class WebCheckoutBinding2 extends WebCheckoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        // Views located by id fill slots 2 and 3 of the four-slot array; slots 0 and 1, the root
        // layout and the progress bar, are located by tag.
        sViewsWithIds.put(R.id.web_view_layout, 2);
        sViewsWithIds.put(R.id.web_checkout_error_screen, 3);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;
    // runtime
    private long dirtyFlags = -1L;

    public WebCheckoutBinding2(androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WebCheckoutBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // One LiveData slot, used for loading.
        super(bindingComponent, root, 1
                , (ProgressBar) bindings[1]
                , (ErrorScreen) bindings[3]
                , (LiverpoolFCWebViewLayout) bindings[2]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the tag-located views have their tags cleared; the two id-located views are left as
        // they are.
        this.progressBar.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so that the first pass runs even before a model is set; with no model,
        // loading reads false.
        invalidateAll();
    }

    /**
     * Reached for slot 0, the loading LiveData; only fieldId 0 sets bit 0x1.
     */
    private boolean onChangeViewModelLoading(LiveData<Boolean> viewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock lets a change during this pass set fresh
        // bits for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field variables
        WebCheckoutViewModel viewModel = this.webCheckoutViewModel;
        boolean viewModelLoadingValue = false;
        LiveData<Boolean> viewModelLoading = null;

        // Any of the three bits, including 0x2 for a new model, re-reads loading and re-registers
        // slot 0.
        if ((dirtyFlags & 0x7L) != 0L) {
            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoading = viewModel.getLoading();
            }
            // With no view model, the slot is registered with null, and safeUnbox then turns the
            // missing value into false.
            updateLiveDataRegistration(0, viewModelLoading);

            // read viewModel.loading.value
            viewModelLoadingValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
        }

        if ((dirtyFlags & 0x7L) != 0L) {
            // Only the progress bar is bound; the web view layout and the error screen are not
            // touched here.
            ViewBindingAdapters.setVisible(this.progressBar, viewModelLoadingValue);
        }
    }

    /**
     * The model is stored before bit 0x2 is set, so the requested rebind observes the new model's
     * loading LiveData.
     */
    public void setViewModel(WebCheckoutViewModel viewModel) {
        this.webCheckoutViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the pending bits with 0x4, which lies inside the 0x7 mask, so loading is
            // still re-read.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted; any other id returns false.
        if (11 == variableId) {
            setViewModel((WebCheckoutViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
