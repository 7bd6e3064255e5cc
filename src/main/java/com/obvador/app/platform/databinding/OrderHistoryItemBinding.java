/*
 * Binds an order history row's five text views to five observable strings of a view model, and
 * forwards a tap on the row to the view model's order-details action. The constructor maps the
 * layout into six slots (the root, then the five texts), wires the click and schedules a first
 * bind. Setting the view model, or a change in any observed field, raises the single dirty bit.
 * executeBindings then re-registers all five fields and rewrites every text.
 */
package com.obvador.app.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.platform.BindingIds;
import com.obvador.app.platform.R;
import com.obvador.app.platform.presentation.order.history.viewmodel.OrderHistoryViewModel;

/**
 * Binds one row of the order history (layout vh_order_item_history) to its
 * {@link OrderHistoryViewModel}: the order's number, date, price, name and status, and a tap that
 * opens the order.
 */
public class OrderHistoryItemBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 5 fill texts[0] to texts[4] in this order, and that order must match the
        // order of the getters in executeBindings; slot 0 is the root.
        sViewsWithIds.put(R.id.orderHistoryNumber, 1);
        sViewsWithIds.put(R.id.orderHistoryDate, 2);
        sViewsWithIds.put(R.id.orderHistoryPrice, 3);
        sViewsWithIds.put(R.id.orderHistoryName, 4);
        sViewsWithIds.put(R.id.orderHistoryStatus, 5);
    }

    @NonNull
    private final View orderHistoryRoot;
    @NonNull
    private final TextView[] texts = new TextView[5];
    @Nullable
    private OrderHistoryViewModel mViewModel;
    /**
     * Every bit is set until the first bind clears them, so the row reports pending bindings from
     * construction onwards.
     */
    private long mDirtyFlags = -1L;

    public OrderHistoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private OrderHistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot for each text the row shows.
        super(bindingComponent, root, 5);
        this.orderHistoryRoot = (View) bindings[0];
        this.orderHistoryRoot.setTag(null);
        for (int i = 0; i < texts.length; i++) {
            texts[i] = (TextView) bindings[i + 1];
        }
        // The listener reads mViewModel at tap time, so it follows later setViewModel calls; with
        // no view model a tap does nothing.
        this.orderHistoryRoot.setOnClickListener(view -> {
            if (mViewModel != null) {
                mViewModel.openOrderDetails();
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingIds.viewModel == variableId) {
            setViewModel((OrderHistoryViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable OrderHistoryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any observed field change marks the whole row dirty, because there is only one flag bit.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        OrderHistoryViewModel viewModel = mViewModel;
        // With no view model each slot gets a null field, which drops its registration and leaves
        // the text empty.
        @SuppressWarnings("unchecked")
        ObservableField<String>[] fields = viewModel == null ? new ObservableField[texts.length] : new ObservableField[]{
                viewModel.getOrderNumber(), viewModel.getDate(), viewModel.getPrice(), viewModel.getName(), viewModel.getStatus()};
        for (int i = 0; i < texts.length; i++) {
            // Re-registering on every pass moves each slot's listener to the current view model's
            // field, so after a change of view model the old one's updates no longer reach this
            // row.
            updateRegistration(i, fields[i]);
            texts[i].setText(fields[i] == null ? null : fields[i].get());
        }
    }
}
