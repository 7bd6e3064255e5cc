/*
 * Routes presentation output to the screen. Each bind method subscribes to a stream and forwards
 * every emitted value to the dialog or snack bar display. updateProgress drives the progress
 * display directly. All subscriptions are collected in one CompositeDisposable.
 */
package com.obvador.app.platform.presentation.system

import android.view.View
import com.obvador.app.platform.model.DialogMessage
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class MessageBindingImpl @Inject constructor(
        private val customSnackBar: SnackBarDisplay,
        private val customDialog: DialogDisplay,
        private val customProgressDialog: ProgressDisplay) : MessageBinding {

    /**
     * Holds the subscription made by each bind call, so repeated binds add to earlier ones rather
     * than replace them.
     */
    private val disposables = CompositeDisposable()

    override fun updateProgress(show: Boolean, message: String) {
        if (show) {
            customProgressDialog.showProgress(message)
        } else {
            customProgressDialog.dismiss()
        }
    }

    override fun bindMessages(observableDialogMessage: Observable<String>) {

        val disposable = observableDialogMessage.subscribe({
            customDialog.showError(it)
        })

        disposables.add(disposable)
    }

    override fun bindDialogMessages(observableDialogMessage: Observable<DialogMessage>) {

        val disposable = observableDialogMessage.subscribe({
            customDialog.showMessage(it)
        })

        disposables.add(disposable)

    }

    override fun bindSnackBarMessages(view: View, observableMessage: Observable<String>) {
        val disposable = observableMessage.subscribe({
            // Passes no action, so the snack bar shows only the message.
            customSnackBar.showShortSnackBar(view, it, null)
        })

        disposables.add(disposable)
    }

}
