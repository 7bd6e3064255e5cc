/*
 * Declares the views of an address entry form, together with the EditAddressViewModel they are
 * bound to. The views are a save button, eight text inputs each with its own TextInputLayout, a
 * state picker and two switches. Every view reference is final, non-null and set once by the
 * constructor. A concrete subclass implements setViewModel and does the actual binding.
 */
package com.obvador.app.platform.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.obvador.app.platform.presentation.addressBook.view.StatePickerView;
import com.obvador.app.platform.presentation.addressBook.viewModel.EditAddressViewModel;

public abstract class AddressFormBinding2 extends ViewDataBinding {
    @NonNull
    public final Button saveButton;
    @NonNull
    public final EditText firstInput;
    @NonNull
    public final EditText secondInput;
    @NonNull
    public final EditText thirdInput;
    @NonNull
    public final EditText fourthInput;
    @NonNull
    public final EditText fifthInput;
    @NonNull
    public final EditText sixthInput;
    @NonNull
    public final EditText seventhInput;
    @NonNull
    public final EditText eighthInput;
    @NonNull
    public final TextInputLayout firstInputLayout;
    @NonNull
    public final TextInputLayout secondInputLayout;
    @NonNull
    public final TextInputLayout thirdInputLayout;
    @NonNull
    public final TextInputLayout fourthInputLayout;
    @NonNull
    public final TextInputLayout fifthInputLayout;
    @NonNull
    public final TextInputLayout sixthInputLayout;
    @NonNull
    public final TextInputLayout seventhInputLayout;
    @NonNull
    public final TextInputLayout eighthInputLayout;
    @NonNull
    public final StatePickerView statePicker;
    @NonNull
    public final SwitchCompat firstSwitch;
    @NonNull
    public final SwitchCompat secondSwitch;
    /**
     * Null until a subclass assigns it; protected so the implementing subclass can read it while
     * binding views.
     */
    protected EditAddressViewModel mViewModel;
    
    /**
     * The inputs arrive first, then their layouts in the same order, then the picker and the
     * switches. Passing two same-typed views in swapped positions compiles but attaches the wrong
     * view to the field, so callers must keep this exact order.
     */
    protected AddressFormBinding2(Object bindingComponent, View root, int localFieldCount
        , Button saveButton
        , EditText firstInput
        , EditText secondInput
        , EditText thirdInput
        , EditText fourthInput
        , EditText fifthInput
        , EditText sixthInput
        , EditText seventhInput
        , EditText eighthInput
        , TextInputLayout firstInputLayout
        , TextInputLayout secondInputLayout
        , TextInputLayout thirdInputLayout
        , TextInputLayout fourthInputLayout
        , TextInputLayout fifthInputLayout
        , TextInputLayout sixthInputLayout
        , TextInputLayout seventhInputLayout
        , TextInputLayout eighthInputLayout
        , StatePickerView statePicker
        , SwitchCompat firstSwitch
        , SwitchCompat secondSwitch
    ) {
        // localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.sixthInput = sixthInput;
        this.seventhInput = seventhInput;
        this.eighthInput = eighthInput;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.thirdInputLayout = thirdInputLayout;
        this.fourthInputLayout = fourthInputLayout;
        this.fifthInputLayout = fifthInputLayout;
        this.sixthInputLayout = sixthInputLayout;
        this.seventhInputLayout = seventhInputLayout;
        this.eighthInputLayout = eighthInputLayout;
        this.statePicker = statePicker;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
    }
    /**
     * The annotation allows null, so an implementation must handle clearing the view model as well
     * as setting one.
     */
    public abstract void setViewModel(@Nullable EditAddressViewModel ViewModel);

}
