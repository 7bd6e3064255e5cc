package com.obvador.platform.view.recentlyviewedv2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvador.platform.view.recentlyviewedv2.BR;
import com.obvador.platform.view.recentlyviewedv2.viewmodel.RecentlyViewedCoordinatorViewModel;

/**
 * Binds the recently viewed detail screen to its RecentlyViewedCoordinatorViewModel; its list and error and empty
 * screens are fed by PoqRecentlyViewedDetailView itself, so no view of the layout is bound.
 */
public class ViewRecentlyViewedDetailBindingImpl extends ViewDataBinding {

    private RecentlyViewedCoordinatorViewModel mViewModel;

    public ViewRecentlyViewedDetailBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        mViewModel = (RecentlyViewedCoordinatorViewModel) variable;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
