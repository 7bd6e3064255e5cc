package com.obvador.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.platform.presentation.system.MessageBinding;
import com.obvador.app.platform.view.search.SearchView;
import com.obvador.search.BR;

/**
 * Binds the search screen's layout (activity_search): it holds the screen's view model and system message
 * handler, which the screen sets; the screen looks up and drives its views itself.
 */
public class ActivitySearchBinding extends ViewDataBinding {

    @Nullable
    private SearchView mViewModel;
    @Nullable
    private MessageBinding mSystemViewModel;

    public ActivitySearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ActivitySearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            mViewModel = (SearchView) variable;
        } else if (BR.systemViewModel == variableId) {
            mSystemViewModel = (MessageBinding) variable;
        } else {
            return false;
        }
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
