/*
 * Binds the order confirmation layout to an OrderConfirmationViewModel. The constructor takes the
 * root and two child views from mapBindings, clears their tags and wires the home button to the
 * model's close. Changes are tracked as bits in dirtyFlags: 1 for the observed order number, 2 for
 * the viewModel variable and 4 for a full invalidate. Setters and onFieldChange set bits and ask
 * for a rebind, and executeBindings takes and clears the bits under the lock before it updates the
 * text.
 */
package com.obvador.nativecheckout.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obvador.nativecheckout.BR;
import com.obvador.nativecheckout.R;
import com.obvador.platform.view.checkout.nativecheckout.confirmation.viewmodel.OrderConfirmationViewModel;

/**
 * Binding of the layout nc_layout_poq_order_confirmation: the order's number from the view model, and the home
 * button, which asks the view model to close.
 */
public class NcLayoutPoqOrderConfirmationBinding extends ViewDataBinding {

    @NonNull
    public final TextView orderNumberView;
    @NonNull
    public final Button homeButton;
    @Nullable
    private OrderConfirmationViewModel viewModel;
    /**
     * Starts with every bit set, until invalidateAll in the constructor replaces it with 4.
     */
    private long dirtyFlags = -1L;

    public NcLayoutPoqOrderConfirmationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the number at 1 and the home button at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private NcLayoutPoqOrderConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: 0 orderNumber.
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        orderNumberView = (TextView) bindings[1];
        orderNumberView.setTag(null);
        homeButton = (Button) bindings[2];
        homeButton.setTag(null);
        // The listener reads the field at click time, so a model set later is used, and a click
        // while no model is set does nothing.
        homeButton.setOnClickListener(view -> {
            OrderConfirmationViewModel model = this.viewModel;
            if (model != null) {
                model.close();
            }
        });
        setRootTag(root);
        // Schedules the first binding pass. That pass changes nothing while viewModel is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel (11) is accepted. Any other id returns false, and no state changes.
        if (BR.viewModel == variableId) {
            setViewModel((OrderConfirmationViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable OrderConfirmationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Any change of the observed order number sets bit 1, whatever the field ids are, and
            // returning true asks for a rebind.
            dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read into a local once, so the null check and both reads below use the same
        // instance.
        OrderConfirmationViewModel viewModel = this.viewModel;
        // Any set bit with a non-null model updates the view. For example, dirtyFlags 2 after
        // setViewModel registers the new model's order number in slot 0 and shows it.
        if (dirtyFlags != 0 && viewModel != null) {
            updateLiveDataRegistration(0, viewModel.getOrderNumber());
            String number = viewModel.getOrderNumber().getValue();
            // A null number clears the text. Otherwise the number is formatted into the
            // nc_order_confirmation_number string.
            TextViewBindingAdapter.setText(orderNumberView,
                number == null ? null : orderNumberView.getResources().getString(R.string.nc_order_confirmation_number, number));
        }
    }
}
