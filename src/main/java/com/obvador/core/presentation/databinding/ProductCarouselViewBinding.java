/*
 * Shows a product carousel's title and button title from two plain String variables. Each
 * setVariable stores the value, marks the binding dirty and requests a rebind; executeBindings
 * writes both texts and shows the button only when it has a title. No observable is registered, so
 * a change to the strings only reaches the views through another setVariable call.
 */
package com.obvador.core.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvador.core.presentation.BR;
import com.obvador.core.presentation.R;

/**
 * Binding of the layout product_carousel_view: the carousel's title and its button's title; the
 * view fills the list and the button's click itself.
 */
public class ProductCarouselViewBinding extends ViewDataBinding {

    /** Set when a variable changes, until the next bind. */
    private boolean dirty;

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView buttonView;

    @Nullable
    private String title;
    @Nullable
    private String buttonTitle;

    public ProductCarouselViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields: nothing observable is ever registered.
        super(bindingComponent, root, 0);
        titleView = root.findViewById(R.id.product_carousel_title);
        buttonView = root.findViewById(R.id.product_carousel_button);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.title) {
            // The cast throws ClassCastException for a non-String value.
            title = (String) variable;
        } else if (variableId == BR.buttonTitle) {
            buttonTitle = (String) variable;
        } else {
            return false;
        }
        dirty = true;
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        titleView.setText(title);
        buttonView.setText(buttonTitle);
        // Only null hides the button; an empty string leaves it visible with no text.
        buttonView.setVisibility(buttonTitle == null ? View.GONE : View.VISIBLE);
    }
}
