package com.obvador.app.platform.view.account;

import androidx.annotation.NonNull;
import androidx.databinding.j;
import androidx.databinding.l;
import androidx.databinding.m;

import com.obvador.app.platform.data.storage.CloudConfigStorage;
import com.obvador.app.platform.domain.format.CityFormatter;
import com.obvador.app.platform.view.base.BaseViewModel;

import javax.inject.Inject;

/**
 * {@link AccountFormViewModelImpl} Member of {@link AccountFormViewModel}, providing input value binding.
 */
public class AccountFormViewModelImpl extends BaseViewModel implements AccountFormViewModel {


    /** {@link l}, input provided by UI, bind first name field. */
    private final l<String> firstName = new l<>();

    /** {@link l}, input provided by UI, bind last name field. */
    private final l<String> lastName = new l<>();

    /** {@link l}, input provided by UI, bind phone field. */
    private final l<String> phone = new l<>();

    /** {@link j} used to determine if account profile modification is loading. */
    private final j loading = new j(false);

    /** {@link m} filed error message, bind error label with first name. */
    private final m firstNameError = new m();

    /** {@link m} filed error message, bind error label with last name. */
    private final m lastNameError = new m();

    /** {@link m} filed error message, bind error label with phone. */
    private final m phoneError = new m();

    /** {@link m} filed error message, bind error label with email. */
    private final m emailError = new m();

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
    public l<String> getFirstName() {
        return firstName;
    }

    @NonNull
    @Override
    public l<String> getLastName() {
        return lastName;
    }

    @NonNull
    @Override
    public l<String> getPhone() {
        return phone;
    }

    @Override
    public void togglePhoneFormat(boolean isPhoneTogglePressed) {
        // The stored phone value itself is rewritten, so the bound field shows the change straight
        // away.
        if (isPhoneTogglePressed) {
            getPhone().q(formatter.addPrefix(getPhone().n()));
        } else {
            getPhone().q(formatter.removePrefix(getPhone().n()));
        }
    }

    @NonNull
    @Override
    public String getFormattedPhone() {
        // The prefix is always added here, whatever the toggle state. The validator therefore
        // always receives the prefixed form.
        return formatter.addPrefix(getPhone().n());
    }

    @NonNull
    @Override
    public m getPhoneError() {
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
    public j getLoading() {
        return loading;
    }

    @Override
    public void clearError(@NonNull m error) {
        // The same call clears any of the four error holders returned by the getters in this
        // class.
        error.q(0);
    }

    @NonNull
    @Override
    public m getEmailError() {
        return emailError;
    }

    @NonNull
    @Override
    public m getFirstNameError() {
        return firstNameError;
    }

    @NonNull
    @Override
    public m getLastNameError() {
        return lastNameError;
    }
}
