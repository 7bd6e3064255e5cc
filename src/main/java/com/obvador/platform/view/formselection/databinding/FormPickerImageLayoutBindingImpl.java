package com.obvador.platform.view.formselection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvador.platform.view.formselection.BindingVariables;

/**
 * Binds the image form picker to its view model and title; PoqFormPickerImageView feeds its list itself, so no view
 * of the layout is bound. The image picker's items inflate this layout too (LayoutNameDefinition), each with its
 * item's view model.
 */
public class FormPickerImageLayoutBindingImpl extends ViewDataBinding {

    private Object mViewModel;

    private String mTitle;

    public FormPickerImageLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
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
        if (BindingVariables.viewModel == variableId) {
            mViewModel = variable;
        } else if (BindingVariables.title == variableId) {
            mTitle = (String) variable;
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
