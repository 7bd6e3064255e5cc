/*
 * Exposes the registration form to the view, the validator and the mapper. It holds observable
 * name and email values, their error ids, a flag the view model clears before validation and sets
 * when validation fails, and the shared account form. register() submits the form.
 */
package com.obvador.app.platform.view.account.register;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.obvador.app.platform.domain.account.models.Profile;
import com.obvador.app.platform.view.account.AccountFormViewModel;
import com.obvador.app.platform.view.base.ViewStateHolder;

public interface RegisterAccountState extends ViewStateHolder<Profile> {

    @NonNull
    ObservableInt getNameError();

    @NonNull
    ObservableInt getEmailError();

    void register();

    @NonNull
    ObservableBoolean getLoading2();

    @NonNull
    ObservableField<String> getEmail();

    @NonNull
    ObservableField<String> getName();

    @NonNull
    AccountFormViewModel getAccountState();
}
