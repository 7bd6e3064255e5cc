/*
 * Binds a splash screen's RelativeLayout root to two variables: the SplashViewModel's
 * dialogMessages Observable and a MessageBinding. Each setter stores its value, sets its own bit
 * (0x1 or 0x2) and requests a rebind. executeBindings then hands the current observable and
 * MessageBinding together to LoadingBindingAdapter.bind. No observable fields are registered, so
 * only the setters and invalidateAll trigger a pass.
 */
package com.obvador.app.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class SplashScreenBinding extends SplashScreenBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public SplashScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One view is mapped: the root layout at bindings[0].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SplashScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * @param index is data index
     */
    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.reactivex.Observable viewModelDialogMessages = null;
        com.obvador.app.platform.presentation.splash.viewModel.SplashViewModel viewModel = mViewModel;
        com.obvador.app.platform.presentation.system.MessageBinding systemViewModel = mSystemViewModel;

        // 0x7 is viewModel, systemViewModel and full rebind, so setting either variable reruns the
        // whole bind. For example, calling only setSystemViewModel gives 0x2, yet dialogMessages
        // is read again as well.
        if ((dirtyFlags & 0x7L) != 0) {


                // With no SplashViewModel set, null is passed to the adapter as the observable.
                if (viewModel != null) {
                    // read viewModel.dialogMessages
                    viewModelDialogMessages = viewModel.getDialogMessages();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both values go in one call, so the adapter receives the latest pair even when only
            // one of them changed.
            LoadingBindingAdapter.bind(this.rootLayout, viewModelDialogMessages, systemViewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): systemViewModel
        flag 2 (0x4L): full rebind
    flag mapping end*/

    /**
     * @return is any Binding contains pending binding.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Invalidates all binding expressions.
     */
        @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and lies inside 0x7, so the first pass after
                // construction calls the adapter even before any variable is set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; the two known ids route to their setters.
        if (com.obvador.app.platform.BindingIds.viewModel == variableId) {
            setViewModel((com.obvador.app.platform.presentation.splash.viewModel.SplashViewModel) variable);
        }
        else if (com.obvador.app.platform.BindingIds.systemViewModel == variableId) {
            setSystemViewModel((com.obvador.app.platform.presentation.system.MessageBinding) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.obvador.app.platform.presentation.splash.viewModel.SplashViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.obvador.app.platform.BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void setSystemViewModel(com.obvador.app.platform.presentation.system.MessageBinding SystemViewModel) {
        this.mSystemViewModel = SystemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.obvador.app.platform.BindingIds.systemViewModel);
        super.requestRebind();
    }

}
