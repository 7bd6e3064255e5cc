package com.obvador.app.platform.presentation.addressBook.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.obvador.app.platform.LayoutIds;
import com.obvador.app.platform.databinding.StatePickerBinding;
import com.obvador.app.platform.presentation.addressBook.viewModel.AddressStateView;

public class StatePickerView extends LinearLayout {
    private StatePickerBinding binding;

    /**
     * Constructor.
     *
     * @param context the context
     * @param attrs   the attribute set
     */
    public StatePickerView(Context context, AttributeSet attrs) {
        // This two-argument constructor is the one used when the view is declared in an XML
        // layout.
        super(context, attrs);
        // With attachToRoot set to true, the inflated layout becomes a child of this LinearLayout.
        // The binding is kept so setViewModel can rebind later.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), LayoutIds.viewStatePicker,
                        this, true);
    }

    /**
     * Sets a new viewModel.
     *
     * @param viewModel a AddressStateView the view state
     */
    public void setViewModel(AddressStateView viewModel) {
        binding.setViewModel(viewModel);
    }
}
