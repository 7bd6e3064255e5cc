/*
 * Contract for deriving an edit-profile view model's unsaved-changes flag.
 */
package com.obvador.platform.view.account.editprofile.viewmodel

import androidx.lifecycle.LiveData

interface ProfileChangesHandler {

    /**
     * Get changes of the [EditProfileViewModel]
     */
    fun getChanges(editProfileViewModel: EditProfileViewModel): LiveData<Boolean>
}
