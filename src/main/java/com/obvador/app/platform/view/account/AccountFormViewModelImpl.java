package com.obvador.app.platform.view.account;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.obvador.app.platform.data.storage.CloudConfigStorage;
import com.obvador.app.platform.domain.format.CityFormatter;
import com.obvador.app.platform.view.base.BaseViewModel;

import javax.inject.Inject;

/**
 * {@link AccountFormViewModelImpl} Member of {@link AccountFormViewModel}, providing input value binding.
 */
public class AccountFormViewModelImpl extends BaseViewModel implements AccountFormViewModel {


    /** {@link l}, input provided by UI, bind first name field. */
    private final ObservableField<String> firstName = new ObservableField<>();

    /** {@link l}, input provided by UI, bind last name field. */
    private final ObservableField<String> lastName = new ObservableField<>();

    /** {@link l}, input provided by UI, bind phone field. */
    private final ObservableField<String> phone = new ObservableField<>();

    /** {@link j} used to determine if account profile modification is loading. */
    private final ObservableBoolean loading = new ObservableBoolean(false);

    /** {@link m} filed error message, bind error label with first name. */
    private final ObservableInt firstNameError = new ObservableInt();

    /** {@link m} filed error message, bind error label with last name. */
    private final ObservableInt lastNameError = new ObservableInt();

    /** {@link m} filed error message, bind error label with phone. */
    private final ObservableInt phoneError = new ObservableInt();

    /** {@link m} filed error message, bind error label with email. */
    private final ObservableInt emailError = new ObservableInt();

    /** {@link CityFormatter}, used to re-format the provided phone prefix. */
    private final CityFormatter formatter;

    /** {@link CloudConfigStorage}, used to get phone max length. */
    private final CloudConfigStorage userSettings;

    @Inject
    public AccountFormViewModelImpl(CityFormatter formatter, CloudConfigStorage userSettings) {
        // The constructor only stores its collaborators. The field values and error holders start
        // empty, as declared above.
        super();

        this.formatter = formatter;
        this.userSettings = userSettings;
    }

    @NonNull
    @Override
    public ObservableField<String> getFirstName() {
        return firstName;
    }

    @NonNull
    @Override
    public ObservableField<String> getLastName() {
        return lastName;
    }

    @NonNull
    @Override
    public ObservableField<String> getPhone() {
        return phone;
    }

    @Override
    public void togglePhoneFormat(boolean isPhoneTogglePressed) {
        // The stored phone value itself is rewritten, so the bound field shows the change straight
        // away.
        if (isPhoneTogglePressed) {
            getPhone().set(formatter.format(getPhone().get()));
        } else {
            getPhone().set(formatter.unformat(getPhone().get()));
        }
    }

    @NonNull
    @Override
    public String getFormattedPhone() {
        // The prefix is always added here, whatever the toggle state. The validator therefore
        // always receives the prefixed form.
        return formatter.format(getPhone().get());
    }

    @NonNull
    @Override
    public ObservableInt getPhoneError() {
        return phoneError;
    }

    @Override
    public int getPhoneMaxLength() {
        // This is read from storage on every call, so a changed configuration applies without
        // recreating the view model.
        return userSettings.getPhoneMaxLength();
    }

    @NonNull
    @Override
    public ObservableBoolean getLoading() {
        return loading;
    }

    @Override
    public void clearError(@NonNull ObservableInt error) {
        // The same call clears any of the four error holders returned by the getters in this
        // class.
        error.set(0);
    }

    @NonNull
    @Override
    public ObservableInt getEmailError() {
        return emailError;
    }

    @NonNull
    @Override
    public ObservableInt getFirstNameError() {
        return firstNameError;
    }

    @NonNull
    @Override
    public ObservableInt getLastNameError() {
        return lastNameError;
    }
}
