/*
 * Exposes the views of an address entry form to data-binding code. It holds a country picker and
 * eight text inputs, each paired with a TextInputLayout of the same prefix, all handed in once by
 * a subclass constructor and fixed after that. The subclass implements setAddressViewModel to
 * receive an AddressFormState, and the protected viewModel field of that same type is available to
 * it.
 */
package com.obvador.app.platform.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.obvador.app.platform.presentation.addressBook.view.CountryPickerView;
import com.obvador.app.platform.presentation.addressBook.viewModel.AddressFormState;

public abstract class AddressFormBinding extends ViewDataBinding {

    // variables
    protected AddressFormState viewModel;
    @NonNull
    public final CountryPickerView countryPicker;
    @NonNull
    public final EditText firstNameInput;
    @NonNull
    public final EditText lastNameInput;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final EditText streetInput;
    @NonNull
    public final EditText cityInput;
    @NonNull
    public final EditText postalCodeInput;
    @NonNull
    public final EditText stateInput;
    @NonNull
    public final TextInputLayout firstNameLayout;
    @NonNull
    public final TextInputLayout lastNameLayout;
    @NonNull
    public final TextInputLayout phoneLayout;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextInputLayout streetLayout;
    @NonNull
    public final TextInputLayout cityLayout;
    @NonNull
    public final TextInputLayout postalCodeLayout;
    @NonNull
    public final TextInputLayout stateLayout;

    protected AddressFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CountryPickerView countryPicker
            , EditText firstNameInput
            , EditText lastNameInput
            , EditText phoneInput
            , EditText emailInput
            , EditText streetInput
            , EditText cityInput
            , EditText postalCodeInput
            , EditText stateInput
            , TextInputLayout firstNameLayout
            , TextInputLayout lastNameLayout
            , TextInputLayout phoneLayout
            , TextInputLayout emailLayout
            , TextInputLayout streetLayout
            , TextInputLayout cityLayout
            , TextInputLayout postalCodeLayout
            , TextInputLayout stateLayout
    ) {
        // _localFieldCount tells ViewDataBinding how many observables the subclass may register
        // through updateRegistration, so it must cover every local id the subclass uses.
        super(_bindingComponent, _root, _localFieldCount);
        this.countryPicker = countryPicker;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.streetInput = streetInput;
        this.cityInput = cityInput;
        this.postalCodeInput = postalCodeInput;
        this.stateInput = stateInput;
        this.firstNameLayout = firstNameLayout;
        this.lastNameLayout = lastNameLayout;
        this.phoneLayout = phoneLayout;
        this.emailLayout = emailLayout;
        this.streetLayout = streetLayout;
        this.cityLayout = cityLayout;
        this.postalCodeLayout = postalCodeLayout;
        this.stateLayout = stateLayout;
    }

    /**
     * The implementation decides how a new state reaches the views. The signature accepts null, so
     * it has to cope with having no form state.
     */
    public abstract void setAddressViewModel(@Nullable AddressFormState AddressViewModel);
}
