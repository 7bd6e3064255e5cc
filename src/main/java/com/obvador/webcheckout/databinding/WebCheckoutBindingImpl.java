/*
 * Shows the progress bar while the web checkout view model's loading LiveData holds true. Setting
 * the view model, or a change in that LiveData, sets bits in dirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock, re-registers the observer on
 * the current LiveData, reads its value and sets the progress bar's visibility. Only the progress
 * bar is bound; the web view layout and error screen are just located by id.
 */
package com.obvador.webcheckout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.obvador.app.platform.databinding.ViewBindingAdapters;
import com.obvador.core.ui.view.screen.ErrorScreen;
import com.obvador.platform.view.checkout.webcheckout.viewmodel.WebCheckoutViewModel;
import com.obvador.platform.view.webview.layout.ui.PoqWebViewLayout;
import com.obvador.webcheckout.WebCheckoutBindingVariables;
import com.obvador.webcheckout.WebCheckoutViewIds;

public class WebCheckoutBindingImpl extends WebCheckoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by tag. The value is the slot in the bindings
        // array, so slot 2 becomes webViewLayout and slot 3 errorScreen.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(WebCheckoutViewIds.webViewLayout, 2);
        sViewsWithIds.put(WebCheckoutViewIds.errorScreen, 3);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    private long dirtyFlags = -1L;

    public WebCheckoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root layout, 1 progress bar, 2 web view layout, 3 error screen.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WebCheckoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: slot 0, the loading LiveData.
        super(bindingComponent, root, 1
            , (ProgressBar) bindings[1]
            , (ErrorScreen) bindings[3]
            , (PoqWebViewLayout) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // The root and the progress bar are located by their tags, and the tags are cleared once
        // the views are captured.
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Leaves only the 0x4 bit set, which still passes the 0x7 mask, so the first
        // executeBindings binds everything.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits rather than adding to them. 0x4 alone is enough to
                // pass the 0x7 checks in executeBindings.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id leaves the binding unchanged and returns false.
        if (WebCheckoutBindingVariables.viewModel == variableId) {
            setViewModel((WebCheckoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable WebCheckoutViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x2 marks the view model itself as replaced.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.obvador.webcheckout.WebCheckoutBindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field. Any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingData((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingData(LiveData<Boolean> LoadingData, int fieldId) {
        // Only the all-fields id, which the LiveData observer sends, marks the binding dirty.
        // Other ids return false and cause no rebind.
        if (fieldId == com.obvador.webcheckout.BR._all) {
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
            // Snapshot and clear under the lock, so a change arriving during binding sets fresh
            // bits for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WebCheckoutViewModel viewModel = this.viewModel;
        LiveData<Boolean> loadingData = null;
        Boolean loadingDataValue = null;
        boolean loadingDataGet = false;
        // All three bits lead to the same work, because the loading value depends on both the
        // model and its LiveData.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    loadingData = viewModel.getLoading();
                }
                // Called even with null, so a replaced or removed model stops being observed in
                // slot 0 and only the current LiveData is watched.
                updateLiveDataRegistration(0, loadingData);

                if (loadingData != null) {
                    // read viewModel.loading.get()
                    loadingDataValue = loadingData.getValue();
                }
                // A null model, null LiveData or null value all become false, which hides the
                // progress bar.
                loadingDataGet = safeUnbox(loadingDataValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingAdapters.setVisible(this.progressBar, loadingDataGet);
        }
    }
}
