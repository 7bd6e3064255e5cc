package com.obvador.app.platform.presentation.system

import android.view.View
import com.obvador.app.platform.model.DialogMessage
import io.reactivex.Observable

/**
 * Links presenter streams to dialogs, snack bars and progress; in MessageBindingImpl each bind
 * subscribes at once and shows one display per emission.
 */
interface MessageBinding {

    /**
     * Updates and show or hides the loading progress dialog.
     *
     * @param show If the dialog should be show
     * @param message Message to show
     */
    fun updateProgress(show: Boolean, message: String)

    /**
     * Bind dialog messages and show them as in a message dialog
     *
     * @param observableDialogMessage Observable that emits a [DialogMessage] to be shown
     */
    fun bindDialogMessages(observableDialogMessage: Observable<DialogMessage>)


    /**
     * Bind error messages and show them as error dialogs
     *
     * @param observableDialogMessage Observable that emits an error message to be shown
     */
    fun bindMessages(observableDialogMessage: Observable<String>)

    /**
     * Binds messages to be shown as a snack bar.
     *
     * @param view View that requires the snackbar
     * @param observableMessage Observable that emits a message to be shown
     */
    fun bindSnackBarMessages(view: View, observableMessage: Observable<String>)

}
