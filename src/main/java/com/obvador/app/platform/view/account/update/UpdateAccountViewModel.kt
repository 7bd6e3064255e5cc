/*
 * Drives the edit account details screen. loadAccountDetails fetches the profile, and bindProfile
 * copies it into the shared form view model and the screen's own observable fields. update
 * validates the form, maps it with the held profile's email into an update model and submits it. A
 * successful save binds the returned profile again, reports the edit to both trackers and closes
 * the screen. Results and failures flow through the StateViewModel state calls, and each
 * subscription here is handed to addDisposable.
 */
package com.obvador.app.platform.view.account.update

import android.app.Activity
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.obvador.app.platform.StringIds
import com.obvador.app.platform.domain.account.models.Profile
import com.obvador.app.platform.domain.analytics.v1.user.UserTracker
import com.obvador.app.platform.domain.analytics.v2.myAccount.MyAccountAnalytics
import com.obvador.app.platform.domain.format.CityFormatter
import com.obvador.app.platform.domain.interactor.account.AccountProfileInteractor
import com.obvador.app.platform.domain.repository.AccountRepository
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.util.PreferencesHelper
import com.obvador.app.platform.view.account.AccountFormViewModel
import com.obvador.app.platform.view.base.StateViewModel
import com.obvador.app.platform.view.base.addDisposable
import javax.inject.Inject

open class UpdateAccountViewModel @Inject constructor(
    private val updateAndSaveAccountDetailsUseCase: AccountProfileInteractor,

    private val accountRepository: AccountRepository,

    override val baseFormAccountViewModel: AccountFormViewModel,

    private val validator: EditAccountFormValidator,

    private val mapper: AccountUpdateMapper,

    private val navigator: AppNavigator,

    private val phoneFormatter: CityFormatter,

    private val myAccountTracker: MyAccountAnalytics,

    private val userTracker: UserTracker,

    private val preferencesHelper: PreferencesHelper

) : StateViewModel<Profile>(), UpdateViewModel {

    override val progressVisible: ObservableInt = ObservableInt()

    override val submitVisible: ObservableInt = ObservableInt()

    override val errorVisible2: ObservableInt = ObservableInt()

    override val titleResource: ObservableInt = ObservableInt(StringIds.title_edit_details)

    override val saveLabel: ObservableInt = ObservableInt()

    override val firstName: ObservableField<String> = ObservableField()

    override val lastName: ObservableField<String> = ObservableField()

    override val isLoading: ObservableBoolean = ObservableBoolean()

    override val hasNameDetails: ObservableBoolean = ObservableBoolean()

    /**
     * Calls showContent first, so content holds this profile before the fields are filled; update
     * later reads the email from it.
     */
    open fun bindProfile(contentValue: Profile) {
        super.showContent(contentValue)

        // Express checkout profiles get their own title; any other profile goes back to the edit
        // details title set at construction.
        titleResource.set(
            if (contentValue.isExpressCheckout) {
                StringIds.title_express_checkout_details
            } else {
                StringIds.title_edit_details
            }
        )

        baseFormAccountViewModel.firstName.set(contentValue.firstName)
        baseFormAccountViewModel.lastName.set(contentValue.lastName)
        baseFormAccountViewModel.phone.set(phoneFormatter.format(contentValue.phone))
        baseFormAccountViewModel.loading.set(contentValue.isNewsletterSignUp)

        // Both ids must be non-empty to set hasNameDetails. When either is empty the flag is
        // cleared, but firstName and lastName keep any values from an earlier bind.
        if (contentValue.storeId.isNotEmpty() && contentValue.employeeId.isNotEmpty()) {
            hasNameDetails.set(true)
            firstName.set(contentValue.storeId)
            lastName.set(contentValue.employeeId)
        } else {
            hasNameDetails.set(false)
        }
    }

    override fun update() {
        // isLoading is cleared on every call and set only when the validator rejects this view
        // model.
        isLoading.set(false)

        if (validator.isValid(this)) {
            // The saving message is placed in contentState before showEmpty switches the view
            // state.
            contentState.set(StringIds.message_saving_details)

            showEmpty()

            // If content holds no profile, for example before loadAccountDetails succeeds, the
            // email falls back to an empty string.
            val userEmail = content.get()?.email ?: ""
            val model = mapper.toUpdateModel(this, userEmail)
            // On success the returned profile is bound again, both trackers get the user id, and
            // the screen closes with RESULT_OK for the caller. On failure only the error message is shown.
            val disposable = updateAndSaveAccountDetailsUseCase.fetchProfile(model).subscribe {
                if (it.isSuccess()) {
                    bindProfile(it.data)
                    myAccountTracker.trackEditDetails(preferencesHelper.newPoqUserId)
                    userTracker.trackUpdateAccount(preferencesHelper.newPoqUserId)
                    navigator.finishWithResult(Activity.RESULT_OK)
                } else {
                    showError(it.message)
                }
            }
            disposable.addDisposable(this)
        } else {
            isLoading.set(true)
        }
    }

    override fun loadAccountDetails() {
        // showLoading runs before subscribing. The result then replaces it with content through
        // bindProfile or with the error message.
        showLoading()

        val disposable = accountRepository.fetchAccountDetails()
            .subscribe {
                if (it.isSuccess()) {
                    bindProfile(it.data)
                } else {
                    showError(it.message)
                }
            }

        disposable.addDisposable(this)
    }
}
