/*
 * Abstract base holding a picker's container and label views plus the StockFormPickerViewModel
 * that a subclass binds; the views are fixed once, in the protected constructor.
 */
package com.obvador.app.client.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obvador.platform.view.formselection.form.picker.viewmodel.StockFormPickerViewModel;

public abstract class FormPickerBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout pickerContainer;
    @NonNull
    public final TextView pickerLabel;
    // variables
    protected StockFormPickerViewModel viewModel;

    /**
     * localFieldCount is forwarded to ViewDataBinding as the number of LiveData slots a subclass
     * may observe.
     */
    protected FormPickerBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout pickerContainer
            , TextView pickerLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.pickerContainer = pickerContainer;
        this.pickerLabel = pickerLabel;
    }
}
