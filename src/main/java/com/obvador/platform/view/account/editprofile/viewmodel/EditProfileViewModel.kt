package com.obvador.platform.view.account.editprofile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obvador.platform.component.account.domain.model.Profile
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.view.account.inputform.ui.InputFormItem

/**
 * Holds the edit-profile form state: the loaded profile plus editable copies of its fields.
 */
interface EditProfileViewModel {

    /**
     * Set when loading starts and cleared again if loading fails, so a caller can retry.
     */
    val isInitialized: Boolean

    /**
     * Fetches the profile and copies its values into profile, firstName, lastName and optIn.
     */
    fun loadProfile()

    /**
     * Observe the profile data loading
     */
    val loading: LiveData<Boolean>

    /**
     * Observe the loaded profile
     */
    val profile: LiveData<Profile>

    /**
     * Observe the optIn data update
     */
    val optIn: MutableLiveData<Boolean>

    /**
     * Observe the firstName data update
     */
    val firstName: MutableLiveData<String>

    /**
     * Observe the lastName data update
     */
    val lastName: MutableLiveData<String>

    /**
     * Observe if the current viewModel has changes compared to the profile
     */
    val hasChanges: LiveData<Boolean>

    /**
     * Update the profile with the viewModel data
     */
    fun updateProfile(fieldResultInput: PoqResult<Unit, List<InputFormItem<*>>>)

    /**
     * Observe the Error
     */
    val error: LiveData<PoqError>

    /**
     * Send update success value.
     */
    val updateSuccess: LiveData<Unit>

    /**
     * Send saved event.
     */
    val savedEvent: MutableLiveData<Any?>
}
