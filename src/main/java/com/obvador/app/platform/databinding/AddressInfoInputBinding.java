/*
 * Keeps eight text fields and a country picker in step with an AddressFormState. Field i of
 * inputs, slot i of the text observables and slot FIELDS + i of the error observables all refer to
 * the same form field, so the view id order, texts() and errors() must match. A new form state, or
 * a change to any observed text or error, sets the single dirty bit and requests a rebind.
 * executeBindings then re-registers all sixteen observables and rewrites every field's text and
 * error. Typing runs the other way, with each field's watcher writing its text straight into the
 * matching observable.
 */
package com.obvador.app.platform.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obvador.app.platform.BindingIds;
import com.obvador.app.platform.R;
import com.obvador.app.platform.presentation.addressBook.view.CountryPickerView;
import com.obvador.app.platform.presentation.addressBook.viewModel.AddressFormState;
import com.obvador.app.platform.presentation.addressBook.viewModel.EditAddressViewModel;

/**
 * Binds the address form (layouts edit_address_info_input_view and edit_address_info_content) to
 * the AddressFormState of its screen, both ways: each field shows the state's text and error, and
 * what is typed goes back into the state; the country picker shows the state's country picker.
 */
public class AddressInfoInputBinding extends ViewDataBinding {

    /**
     * Number of text fields. bindings holds the root at 0, the fields at 1 to FIELDS and the
     * country picker at FIELDS + 1, hence FIELDS + 2 bindings.
     */
    private static final int FIELDS = 8;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The values are binding indexes: 1 to 8 follow the order of texts() and errors(), and 9
        // is FIELDS + 1 for the picker.
        sViewsWithIds.put(R.id.addressNameInput, 1);
        sViewsWithIds.put(R.id.firstNameInput, 2);
        sViewsWithIds.put(R.id.lastNameInput, 3);
        sViewsWithIds.put(R.id.phoneInput, 4);
        sViewsWithIds.put(R.id.addressLine1Input, 5);
        sViewsWithIds.put(R.id.addressLine2Input, 6);
        sViewsWithIds.put(R.id.cityInput, 7);
        sViewsWithIds.put(R.id.postCodeInput, 8);
        sViewsWithIds.put(R.id.countryPicker, 9);
    }

    @NonNull
    public final EditText[] inputs = new EditText[FIELDS];
    @NonNull
    public final CountryPickerView countryPicker;
    @Nullable
    private AddressFormState formState;
    /**
     * -1 keeps the binding pending until the constructor's invalidateAll narrows it to the one bit
     * in use.
     */
    private long mDirtyFlags = -1L;

    public AddressInfoInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, FIELDS + 2, null, sViewsWithIds));
    }

    private AddressInfoInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot for each field's text, then one for each field's error.
        super(bindingComponent, root, 2 * FIELDS);
        ((View) bindings[0]).setTag(null);
        for (int i = 0; i < FIELDS; i++) {
            final int field = i;
            inputs[i] = (EditText) bindings[i + 1];
            // Runs after each text change and copies the text into the form state's observable of
            // the same index. With no form state, the typed text stays only in the view.
            TextViewBindingAdapter.setTextWatcher(inputs[i], null, null, null, () -> {
                if (formState != null) {
                    texts(formState)[field].set(inputs[field].getText().toString());
                }
            });
        }
        countryPicker = (CountryPickerView) bindings[FIELDS + 1];
        setRootTag(root);
        invalidateAll();
    }

    @SuppressWarnings("unchecked")
    private static ObservableField<String>[] texts(AddressFormState form) {
        return new ObservableField[]{form.getAddressName(), form.getFirstName(), form.getLastName(), form.phone(),
                form.getAddressLine1(), form.getAddressLine2(), form.getCity(), form.postCode()};
    }

    private static ObservableInt[] errors(AddressFormState form) {
        // Same order as texts(), so index i pairs a field's text with its error.
        return new ObservableInt[]{form.getAddressNameError(), form.getFirstNameError(), form.getLastNameError(), form.getPhoneError(),
                form.getAddressLine1Error(), form.getAddressLine2Error(), form.getCityError(), form.getPostCodeError()};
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
            setViewModel((EditAddressViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * The form of the edit screens' view model.
     */
    public void setViewModel(@Nullable EditAddressViewModel viewModel) {
        setFormState(viewModel == null ? null : viewModel.getFormState());
    }

    public void setFormState(@Nullable AddressFormState formState) {
        // The same state again is ignored, so repeated calls cause no rebind and do not set the
        // picker's view model again.
        if (this.formState == formState) {
            return;
        }
        this.formState = formState;
        if (formState != null) {
            // The picker is bound directly here, not through the dirty bit and executeBindings.
            countryPicker.setViewModel(formState.getCountryPicker());
        }
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Any text or error change marks the whole form dirty, so one change rewrites all
            // eight fields on the next pass.
            mDirtyFlags = 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared first, so a change made while binding, such as a watcher writing text back,
            // schedules another pass.
            mDirtyFlags = 0;
        }
        AddressFormState form = formState;
        ObservableField<String>[] texts = form == null ? null : texts(form);
        ObservableInt[] errors = form == null ? null : errors(form);
        for (int i = 0; i < FIELDS; i++) {
            // Slots 0 to 7 follow the texts and 8 to 15 the errors. Passing null drops the
            // listener left by a previous form state.
            updateRegistration(i, texts == null ? null : texts[i]);
            updateRegistration(FIELDS + i, errors == null ? null : errors[i]);
            // A missing form clears each field. TextViewBindingAdapter.setText leaves the view
            // alone when its text already matches, and ObservableField.set does not notify on an
            // equal value, so the write-back from typing settles after one pass.
            TextViewBindingAdapter.setText(inputs[i], texts == null ? null : texts[i].get());
            // An error id of 0, or no form, clears the field's error.
            inputs[i].setError(message(errors == null ? 0 : errors[i].get()));
        }
    }

    /**
     * An error's text; the phone's error is a plural of the digits the app's phone rule asks for.
     */
    @Nullable
    private String message(int error) {
        // 0 means no error, and a null message hides the field's error.
        if (error == 0) {
            return null;
        }
        Resources resources = getRoot().getResources();
        int digits = resources.getInteger(R.integer.phone_number_length);
        // For a plurals resource, the phone_number_length integer both picks the plural form and
        // fills the first format argument; if it were 10, quantity 10 would select the English
        // "other" form with 10 in the text. Any other resource type is read as a plain string.
        return "plurals".equals(resources.getResourceTypeName(error))
                ? resources.getQuantityString(error, digits, digits) : resources.getString(error);
    }
}
