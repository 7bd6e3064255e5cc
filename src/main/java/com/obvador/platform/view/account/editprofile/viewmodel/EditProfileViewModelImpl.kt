/*
 * Drives the edit-profile screen. loadProfile fetches the stored profile and copies it into
 * profile and into the editable firstName, lastName and optIn fields. updateProfile maps this view
 * model back into a Profile and sends it. Both requests raise loading before subscribing, lower it
 * once their result arrives, and add their subscriptions to disposables. Failures go to error,
 * while a successful save goes to updateSuccess and is tracked. hasChanges is derived from the
 * four fields by the injected handler.
 */
package com.obvador.platform.view.account.editprofile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obvador.app.platform.mapper.Mapper
import com.obvador.core.presentation.livedata.SingleEventLiveData
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.component.account.domain.analytics.AccountAnalytics
import com.obvador.platform.component.account.domain.interactor.GetProfile
import com.obvador.platform.component.account.domain.interactor.UpdateProfile
import com.obvador.platform.component.account.domain.model.Profile
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.interactor.GetUser
import com.obvador.platform.view.account.inputform.ui.InputFormItem
import io.reactivex.rxkotlin.addTo

/**
 * [EditProfileViewModel] implementation
 */
internal class EditProfileViewModelImpl(
    private val getProfile: GetProfile,
    private val updateProfile: UpdateProfile,
    private val viewModelToProfileMapper: Mapper<Profile, EditProfileViewModel>,
    profileChangesHandler: ProfileChangesHandler,
    private val accountTracker: AccountAnalytics,
    private val getUser: GetUser
) : DisposableViewModel(), EditProfileViewModel {

    override val profile = MutableLiveData<Profile>()

    override val firstName = MutableLiveData<String>()

    override val lastName = MutableLiveData<String>()

    override val optIn = MutableLiveData<Boolean>()

    /**
     * Built during construction from this instance, so it must stay below the profile, firstName,
     * lastName and optIn declarations; placed above them, those properties would still be null
     * when the handler reads them.
     */
    override val hasChanges: LiveData<Boolean> = profileChangesHandler.getChanges(this)

    override val error = SingleEventLiveData<PoqError>()

    override val loading: MutableLiveData<Boolean> = MutableLiveData(false)

    override val updateSuccess = SingleEventLiveData<Unit>()

    override val savedEvent = MutableLiveData<Any?>()

    override var isInitialized: Boolean = false

    override fun loadProfile() {
        // Set as soon as loading starts rather than on success; handleProfileError clears it
        // again, so a failed load leaves the view model uninitialized.
        isInitialized = true

        loading.value = true

        getProfile()
            .subscribe(::handleGetProfileSubscription)
            .addTo(disposables)
    }

    private fun handleGetProfileSubscription(profileResult: PoqResult<Profile, PoqError>) {
        when (profileResult) {
            is PoqResult.Success -> showProfile(profileResult.value)
            is PoqResult.Failure -> handleProfileError(profileResult.error)
        }

        // Runs after either branch, so loading ends on success and on failure alike.
        loading.value = false
    }

    private fun showProfile(profile: Profile) {
        // The loaded profile is stored before the fields are filled; the fields then hold the
        // values that get edited and mapped back on save.
        this.profile.value = profile
        firstName.value = profile.firstName
        lastName.value = profile.lastName
        optIn.value = profile.newsletterEnabled
    }

    private fun handleProfileError(poqError: PoqError) {
        isInitialized = false
        error.value = poqError
    }

    override fun updateProfile(fieldResultInput: PoqResult<Unit, List<InputFormItem<*>>>) {

        // A Failure here carries the input items that did not pass, and nothing is sent; loading
        // is only raised when a request actually starts.
        if (fieldResultInput is PoqResult.Success) {
            loading.value = true

            // The mapper reads this view model, including its current edits, to build the Profile
            // that is sent.
            updateProfile.updateProfile(viewModelToProfileMapper.map(this))
                .subscribe(::handleUpdateProfileSubscription)
                .addTo(disposables)
        }
    }

    private fun handleUpdateProfileSubscription(profileResult: PoqResult<Unit, PoqError>) {
        if (profileResult is PoqResult.Failure) {
            showUpdateError(profileResult.error)
        } else if (profileResult is PoqResult.Success) {
            updateSuccess.value = Unit

            // The tracked opt-in falls back to false when optIn holds null, for example if the
            // profile was never loaded.
            accountTracker.trackEditDetails(getUser().email, optIn.value ?: false)
        }

        loading.value = false
    }

    private fun showUpdateError(poqError: PoqError) {
        error.value = poqError
    }
}
