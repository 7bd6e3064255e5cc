package com.obvador.app.platform.presentation.addressBook.viewModel;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.obvador.app.platform.view.base.BaseViewModelContract;

/**
 * Contract for the state picker in an address form. getSelectedState maps the displayed state name
 * back to its code.
 */
public interface AddressStateView extends BaseViewModelContract {

    void setState(String state);

    @NonNull
    ObservableInt getStateError();

    boolean onStateSelected(int state);

    @NonNull
    androidx.databinding.ObservableField<String> getState();

    void clearSelection(@NonNull ObservableInt state);

    @NonNull
    String getSelectedState();
}
