/*
 * Extends the account details view model contract with observable title style and enabled state
 * values.
 */
package com.obvador.app.client.view.account.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.view.account.account.viewmodel.AccountDetailsViewModel

interface AccountContentViewModel : AccountDetailsViewModel {

    val titleStyle: LiveData<Int>

    val isEnabled: LiveData<Boolean>
}
