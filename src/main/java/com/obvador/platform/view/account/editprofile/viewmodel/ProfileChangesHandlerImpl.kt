/*
 * Derives the edit-profile hasChanges flag. A MediatorLiveData re-evaluates whenever the loaded
 * profile or any editable field emits, and compares the edited values against the loaded profile.
 */
package com.obvador.platform.view.account.editprofile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.obvador.platform.core.ui.livedata.setIfChanged

internal class ProfileChangesHandlerImpl : ProfileChangesHandler {

    /**
     * Get changes of a [EditProfileViewModel]
     */
    override fun getChanges(editProfileViewModel: EditProfileViewModel): LiveData<Boolean> =
        MediatorLiveData<Boolean>().apply {
            // Each of the four sources runs the same full comparison, so any one emission
            // recomputes the flag from all current values; as with any MediatorLiveData, sources
            // are only observed while it has active observers.
            addSource(editProfileViewModel.firstName) {
                setIfChanged(compareWithProfile(editProfileViewModel))
            }

            addSource(editProfileViewModel.lastName) {
                setIfChanged(compareWithProfile(editProfileViewModel))
            }

            addSource(editProfileViewModel.optIn) {
                setIfChanged(compareWithProfile(editProfileViewModel))
            }

            // Before loading, profile.value is null, so each field is compared with null and a
            // field that is still null counts as unchanged. After a load with firstName "Ann",
            // editing it to "Anna" yields true, and editing it back yields false.
            addSource(editProfileViewModel.profile) {
                setIfChanged(compareWithProfile(editProfileViewModel))
            }
        }

    /**
     * Compare viewModel profile (the updated one) with loaded one
     */
    private fun compareWithProfile(viewModel: EditProfileViewModel): Boolean =
        viewModel.firstName.value != viewModel.profile.value?.firstName ||
            viewModel.lastName.value != viewModel.profile.value?.lastName ||
            viewModel.optIn.value != viewModel.profile.value?.newsletterEnabled
}
