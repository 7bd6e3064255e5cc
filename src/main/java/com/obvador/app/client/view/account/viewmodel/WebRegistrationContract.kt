/*
 * Declares how a screen starts watching web registration and receives finish, continue and
 * snackbar events.
 */
package com.obvador.app.client.view.account.viewmodel

import androidx.lifecycle.LiveData

interface WebRegistrationContract {

    fun startObservingWebRegistration()

    val finishEvents: LiveData<Unit>

    val continueEvents: LiveData<Unit>

    val snackbarMessages: LiveData<String>

}
