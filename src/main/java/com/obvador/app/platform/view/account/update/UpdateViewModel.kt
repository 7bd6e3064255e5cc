/*
 * Declares the observable state and actions that the edit account layout binds to. These are the
 * visibility and label resources as ObservableInt, the name fields and flags, the shared form view
 * model, and the two calls that load and save the profile.
 */
package com.obvador.app.platform.view.account.update

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.obvador.app.platform.domain.account.models.Profile
import com.obvador.app.platform.view.account.AccountFormViewModel
import com.obvador.app.platform.view.base.ViewStateHolder

interface UpdateViewModel : ViewStateHolder<Profile> {

    val progressVisible: ObservableInt

    val submitVisible: ObservableInt

    val errorVisible2: ObservableInt

    val titleResource: ObservableInt

    val saveLabel: ObservableInt

    val baseFormAccountViewModel: AccountFormViewModel

    val firstName: ObservableField<String>

    val lastName: ObservableField<String>

    val isLoading: ObservableBoolean

    val hasNameDetails: ObservableBoolean

    fun update()

    fun loadAccountDetails()
}
