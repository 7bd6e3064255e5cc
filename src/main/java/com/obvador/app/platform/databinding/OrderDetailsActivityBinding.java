package com.obvador.app.platform.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.platform.BindingIds;
import com.obvador.app.platform.presentation.order.detail.viewmodel.OrderDetailViewModel;
import com.obvador.app.platform.presentation.system.MessageBinding;

/**
 * Binds the order details screen (layout activity_product_details) to its {@link OrderDetailViewModel}: the order's
 * number, date, addresses and payment method above its items, the subtotal, delivery, discount and total below them,
 * the progress while the order loads, and the view model's dialog messages through the system message binding. The
 * items' list is given its adapter by OrderDetailsViewBinder.
 */
public class OrderDetailsActivityBinding extends ViewDataBinding {

    private static final int TEXTS = 9;

    @NonNull
    private final View rootLayout;
    @NonNull
    private final TextView[] texts = new TextView[TEXTS];
    @NonNull
    private final ProgressBar progress;
    @Nullable
    private OrderDetailViewModel mViewModel;
    @Nullable
    private MessageBinding mSystemViewModel;
    /**
     * 1: a text or the loading flag changed; 2: a variable was set (the dialog messages are bound again).
     */
    private long mDirtyFlags = -1L;

    public OrderDetailsActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, null));
    }

    private OrderDetailsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot for each text and one for the loading flag.
        super(bindingComponent, root, TEXTS + 1);
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        // binding_1 to binding_5 above the items, binding_6 the progress, binding_7 to binding_10 below the items
        for (int i = 0; i < TEXTS; i++) {
            texts[i] = (TextView) bindings[i < 5 ? i + 1 : i + 2];
            texts[i].setTag(null);
        }
        this.progress = (ProgressBar) bindings[6];
        this.progress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 3L;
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
        if (BindingIds.ORDER_DETAIL_VIEW_MODEL == variableId) {
            setViewModel((OrderDetailViewModel) variable);
            return true;
        }
        if (BindingIds.MESSAGE_VIEW_MODEL == variableId) {
            setSystemViewModel((MessageBinding) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable OrderDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 3L;
        }
        notifyPropertyChanged(BindingIds.ORDER_DETAIL_VIEW_MODEL);
        super.requestRebind();
    }

    public void setSystemViewModel(@Nullable MessageBinding systemViewModel) {
        this.mSystemViewModel = systemViewModel;
        synchronized (this) {
            mDirtyFlags |= 3L;
        }
        notifyPropertyChanged(BindingIds.MESSAGE_VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderDetailViewModel viewModel = mViewModel;
        @SuppressWarnings("unchecked")
        ObservableField<String>[] fields = viewModel == null ? new ObservableField[TEXTS] : new ObservableField[]{
                viewModel.getOrderNumber(), viewModel.getDateLabel(), viewModel.getAddress(), viewModel.getBillingAddress(),
                viewModel.getPaymentMethod(), viewModel.getShippingFee(), viewModel.getTax(), viewModel.getDiscount(),
                viewModel.getPrice()};
        for (int i = 0; i < TEXTS; i++) {
            updateRegistration(i, fields[i]);
            texts[i].setText(fields[i] == null ? null : fields[i].get());
        }
        ObservableBoolean loading = viewModel == null ? null : viewModel.getLoading();
        updateRegistration(TEXTS, loading);
        progress.setVisibility(loading != null && loading.get() ? View.VISIBLE : View.GONE);
        if ((dirtyFlags & 2L) != 0) {
            LoadingBindingAdapter.bind(rootLayout, viewModel == null ? null : viewModel.getDialogMessages(), mSystemViewModel);
        }
    }
}
