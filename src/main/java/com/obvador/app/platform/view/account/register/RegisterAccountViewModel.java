/*
 * Drives registration. register() validates the form, maps it to a create-profile request and
 * subscribes to the interactor's result, keeping the subscription so it is released with the view
 * model. A successful result shows the profile, reports analytics and finishes the screen with
 * RESULT_OK. A failure only shows the error. The form values and error ids live in observable
 * fields that the view binds to and the validator writes.
 */
package com.obvador.app.platform.view.account.register;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.obvador.app.platform.domain.account.models.CreateProfileRequest;
import com.obvador.app.platform.domain.account.models.Profile;
import com.obvador.app.platform.domain.interactor.account.AccountInteractor;
import com.obvador.app.platform.domain.analytics.v1.user.UserTracker;
import com.obvador.app.platform.domain.analytics.v2.myAccount.MyAccountAnalytics;
import com.obvador.app.platform.domain.models.Result;
import com.obvador.app.platform.navigation.AppNavigator;
import com.obvador.app.platform.StringIds;
import com.obvador.app.platform.util.PreferencesHelper;
import com.obvador.app.platform.view.account.AccountFormViewModel;
import com.obvador.app.platform.view.base.StateViewModel;

import javax.inject.Inject;

/**
 * Account register view model
 */
public class RegisterAccountViewModel extends StateViewModel<Profile> implements
    RegisterAccountState {

    private final AccountFormViewModel accountState;
    private final AccountInteractor accountInteractor;
    private final RegisterValidator formValidator;
    private final AccountMapper accountMapper;
    private final AppNavigator navigator;

    private final MyAccountAnalytics myAccountAnalytics;
    private final UserTracker userAnalytics;
    private final PreferencesHelper preferencesHelper;

    /**
     * Raw input values bound to the form; the validator and the mapper read them through getName
     * and getEmail.
     */
    private final ObservableField<String> nameValue = new ObservableField<>();
    private final ObservableField<String> emailValue = new ObservableField<>();

    /**
     * Error ids for the name and email fields; the validator writes into these through the getters
     * it receives.
     */
    private final ObservableInt nameError = new ObservableInt();
    private final ObservableInt emailError = new ObservableInt();
    /**
     * Cleared at the start of each register() call and set only when validation fails, so it
     * always reflects the latest attempt.
     */
    private final ObservableBoolean loading2 = new ObservableBoolean();

    @Inject
    public RegisterAccountViewModel(AccountFormViewModel accountState,
        AccountInteractor accountInteractor,
        RegisterValidator formValidator, AccountMapper accountMapper, AppNavigator navigator,
        MyAccountAnalytics myAccountAnalytics,
        UserTracker userAnalytics,
        PreferencesHelper preferencesHelper) {
        this.accountState = accountState;
        this.accountInteractor = accountInteractor;
        this.formValidator = formValidator;
        this.accountMapper = accountMapper;
        this.navigator = navigator;
        this.myAccountAnalytics = myAccountAnalytics;
        this.userAnalytics = userAnalytics;
        this.preferencesHelper = preferencesHelper;
    }

    /**
     * On success it shows the profile, sends analytics keyed by the poq user id, then finishes
     * with RESULT_OK. On failure it only shows the error and does not finish.
     */
    private void handleRegisterResult(@NonNull CreateProfileRequest request,
                                      Result<Profile> result) throws Exception {
        if (result.isSuccess()) {
            showContent(result.getData());
            // Each of the three analytics calls reads the user id from preferences, so all of them
            // use whatever value preferences hold at that moment.
            myAccountAnalytics
                .sendFlag(preferencesHelper.getNewPoqUserId(), request.getLoading());

            userAnalytics.trackSignUp(preferencesHelper.getNewPoqUserId());
            userAnalytics.trackRegister(preferencesHelper.getNewPoqUserId());

            // Finishing comes last, so the content and analytics are handled before the screen
            // closes.
            navigator.finishWithResult(Activity.RESULT_OK);
        } else {
            showError(result.getError());
        }
    }

    @Override
    @NonNull
    public ObservableInt getNameError() {
        return nameError;
    }

    @NonNull
    @Override
    public ObservableInt getEmailError() {
        return emailError;
    }

    @Override
    public void register() {
        // Reset first, so a failed earlier attempt does not leave the flag set once the form
        // passes.
        loading2.set(false);

        if (formValidator.isValid(this)) {
            // Setting the content state before the request lets an activity listening on it show
            // the registering message while the request runs.
            getContentState().set(StringIds.registeringAccount);

            showEmpty();

            // Captured in a final local, so the result handler can read the request's loading
            // value for analytics.
            final CreateProfileRequest request = accountMapper.toAccount(this);
            // The subscription is added to the disposables, so it ends when the view model is
            // released.
            addDisposable(accountInteractor.fetchAccount(request)
                .subscribe(it -> handleRegisterResult(request, it)));
        } else {
            loading2.set(true);
        }
    }

    @Override
    @NonNull
    public ObservableBoolean getLoading2() {
        return loading2;
    }

    @Override
    @NonNull
    public ObservableField<String> getEmail() {
        return emailValue;
    }

    @Override
    @NonNull
    public ObservableField<String> getName() {
        return nameValue;
    }

    @Override
    @NonNull
    public AccountFormViewModel getAccountState() {
        return accountState;
    }
}
