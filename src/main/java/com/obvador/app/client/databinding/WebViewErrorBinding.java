/*
 * Binds a web view screen to the loading LiveData of a WebViewModel, toggling between a progress
 * indicator and the web view layout. Changes set bits in dirtyFlags: 0x1 for loading, 0x2 for a
 * new model and 0x4 for a full refresh. executeBindings takes those bits, re-reads loading and
 * passes opposite values to setVisible for the two views. The error screen comes from
 * WebViewLayoutBinding and is located by id, and nothing here writes to it.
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
import com.obvador.platform.view.webview.screen.viewmodel.WebViewModel;
import com.store.liverpoolfc.R;

public class WebViewErrorBinding extends WebViewLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        // Only the error screen is located by id, into slot 3; the web view layout in slot 1 and
        // the indicator in slot 2 are located by tag, and their tags are cleared below.
        sViewsWithIds.put(R.id.error_screen, 3);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final ProgressBar loadingIndicator;
    // runtime
    private long dirtyFlags = -1L;

    public WebViewErrorBinding(androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WebViewErrorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // One LiveData slot, for loading; the super call takes the error screen and the web view
        // layout, while the root and the indicator stay private here.
        super(bindingComponent, root, 1
                , (ErrorScreen) bindings[3]
                , (LiverpoolFCWebViewLayout) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingIndicator = (ProgressBar) bindings[2];
        this.loadingIndicator.setTag(null);
        this.webViewLayout.setTag(null);
        setRootTag(root);
        // Requests the first pass with bit 0x4; with no model, loading reads false, so the
        // indicator gets false and the web view gets true.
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
        WebViewModel viewModel = this.viewModel;
        boolean viewModelLoadingValue = false;
        LiveData<Boolean> viewModelLoading = null;
        boolean viewModelLoadingInvertedValue = false;

        // Any of the three bits re-reads loading, and a null model or value reads as false.
        if ((dirtyFlags & 0x7L) != 0L) {
            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoading = viewModel.getLoading();
            }
            updateLiveDataRegistration(0, viewModelLoading);

            // read viewModel.loading.value
            viewModelLoadingValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);

            // read !viewModel.loading.value
            viewModelLoadingInvertedValue = ViewDataBinding.safeUnbox(!viewModelLoadingValue);
        }

        // The two views always receive opposite values: true goes to the indicator and false to
        // the web view, or the reverse.
        if ((dirtyFlags & 0x7L) != 0L) {
            ViewBindingAdapters.setVisible(this.loadingIndicator, viewModelLoadingValue);
            ViewBindingAdapters.setVisible(this.webViewLayout, viewModelLoadingInvertedValue);
        }
    }

    /**
     * The model is stored before bit 0x2 is set, so the requested rebind observes the new model's
     * loading LiveData.
     */
    public void setViewModel(WebViewModel viewModel) {
        this.viewModel = viewModel;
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
        // Only slot 0 exists; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((WebViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
