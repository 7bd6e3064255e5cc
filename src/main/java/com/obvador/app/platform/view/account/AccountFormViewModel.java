package com.obvador.app.platform.view.account;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

/**
 * The {@link AccountFormViewModel} will provide holded value from UI, first name, last name, email, and errors if exists.
 */
public interface AccountFormViewModel {
    /**
     * @return {@link l}, first name value.
     */
    @NonNull
    ObservableField<String> getFirstName();

    /**
     * @return {@link l}, last name value.
     */
    @NonNull
    ObservableField<String> getLastName();

    /**
     * @return {@link l}, phone value.
     */
    @NonNull
    ObservableField<String> getPhone();


    /**
     * Method will toggle phone format, either add the prefix or remove it if not supported.
     *
     * @param isPhoneTogglePressed {@code true} if the user toggled the phono prefix switch, {@code false} other wise.
     */
    void togglePhoneFormat(boolean isPhoneTogglePressed);

    /**
     * @return {@link String}, phone value.
     */
    @NonNull
    String getFormattedPhone();

    /**
     * @return phone max length allowed.
     */
    int getPhoneMaxLength();

    /**
     * Method will clear the holded value error.
     *
     * @param error {@link m} the error raised in the UI.
     */
    void clearError(@NonNull ObservableInt error);

    /**
     * @return {@link m}, EmailLabel error label.
     */
    @NonNull
    ObservableInt getEmailError();

    /**
     * @return {@link m}, first name error label.
     */
    @NonNull
    ObservableInt getFirstNameError();

    /**
     * @return {@link m}, last name error label.
     */
    @NonNull
    ObservableInt getLastNameError();

    /**
     * @return {@link m}, phone error label.
     */
    @NonNull
    ObservableInt getPhoneError();

    /**
     * @return {@link j} if account creation loading is currently visible: true, gone: false.
     */
    @NonNull
    ObservableBoolean getLoading();
}
